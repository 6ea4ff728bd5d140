/*
 * Treats the error as a numeric string resource id and converts it to Int; a value that is not a
 * Number throws ClassCastException.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowErrorResIdAction(
    private val activity: ReviewOrderActivity,
    private val error: Any
) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString((error as Number).toInt())
        activity.showOkMessage(message)
    }
}
