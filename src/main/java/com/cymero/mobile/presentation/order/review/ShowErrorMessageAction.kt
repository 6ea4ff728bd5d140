/*
 * Shows the error through showOkMessage when it is a String; otherwise it shows an empty message.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowErrorMessageAction(
    private val activity: ReviewOrderActivity,
    private val error: Any?
) : Function0<Unit> {
    override fun invoke() {
        activity.showOkMessage((error as? String).orEmpty())
    }
}
