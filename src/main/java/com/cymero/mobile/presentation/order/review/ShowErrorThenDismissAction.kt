/*
 * Shows the resource message and then, in the same call, lets the activity run its error-dismissed
 * handling.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowErrorThenDismissAction(
    private val activity: ReviewOrderActivity,
    private val errId: Int
) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString(errId)
        activity.showOkMessage(message)
        activity.handleErrorDismissed()
    }
}
