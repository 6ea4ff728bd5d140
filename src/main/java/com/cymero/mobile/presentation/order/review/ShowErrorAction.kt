/*
 * Shows the error as an OK message when it is a String; a null or non-String error shows an empty
 * string.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowErrorAction(
    private val activity: ReviewOrderActivity,
    private val error: Any?
) : Function0<Unit> {
    override fun invoke() {
        activity.showOkMessage((error as? String).orEmpty())
    }
}
