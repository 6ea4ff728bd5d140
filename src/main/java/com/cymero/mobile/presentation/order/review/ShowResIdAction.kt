/*
 * Looks up the string for its resource id when invoked and shows it as an OK message.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowResIdAction(
    private val activity: ReviewOrderActivity,
    private val resId: Int
) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString(resId)
        activity.showOkMessage(message)
    }
}
