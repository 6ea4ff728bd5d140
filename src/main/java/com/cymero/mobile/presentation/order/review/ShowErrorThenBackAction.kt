/*
 * Shows the resource message and then navigates back, so the message is requested before the
 * activity's back handling runs.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowErrorThenBackAction(
    private val activity: ReviewOrderActivity,
    private val errId: Int
) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString(errId)
        activity.showOkMessage(message)
        activity.onBackPressed()
    }
}
