/*
 * On a category tab click, logs it, stores the group code on the activity, passes it to
 * onCategorySelected, then sets filter syncing.
 */
package com.cymero.mobile.presentation.order.menu

class TabCategoryClickHandler(
    private val activity: OrderActivity,
) : Function1<String, Unit> {
    override fun invoke(groupCode: String) {
        activity.trackMenuClick("click tab category", groupCode)
        activity.currentGroupCode = groupCode
        activity.viewModel.onCategorySelected(groupCode)
        activity.isFilterSyncing = true
    }
}
