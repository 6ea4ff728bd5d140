/*
 * Logs the discard choice, discards the view model's changes, and only then calls
 * superOnBackPressed, so changes are dropped before leaving.
 */
package com.cymero.mobile.presentation.order.menu

class DiscardBackHandler(
    private val activity: OrderActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.trackMenuClick("click back button", "discard")
        activity.viewModel.discardChanges()
        activity.superOnBackPressed()
    }
}
