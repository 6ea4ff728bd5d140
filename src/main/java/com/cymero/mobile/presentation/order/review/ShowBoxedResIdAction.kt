/*
 * Looks up its string resource id through the activity and shows that text in an OK message.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowBoxedResIdAction(
    private val activity: ReviewOrderActivity,
    private val resId: Int
) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString(resId)
        activity.showOkMessage(message)
    }
}
