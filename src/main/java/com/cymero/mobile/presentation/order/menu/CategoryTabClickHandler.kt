/*
 * Handles a category tab click: logs it, stores the group code on the activity, selects that group
 * in the view model, then sets the filter-syncing flag.
 */
package com.cymero.mobile.presentation.order.menu

class CategoryTabClickHandler(
    private val activity: OrderActivity,
) : Function1<String, Unit> {
    override fun invoke(groupCode: String) {
        activity.trackMenuClick("click tab category", groupCode)
        activity.currentGroupCode = groupCode
        activity.viewModel.selectMenuGroup(groupCode)
        activity.isFilterSyncing = true
    }
}
