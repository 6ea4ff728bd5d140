/*
 * Shows the given error text in an OK message, or an empty message when the text is null.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowErrorTextAction(
    private val activity: ReviewOrderActivity,
    private val error: String?
) : Function0<Unit> {
    override fun invoke() {
        activity.showOkMessage(error.orEmpty())
    }
}
