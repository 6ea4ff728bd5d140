/*
 * Shows the prefix and the error joined by one space, so "Failed" and "timeout" give "Failed
 * timeout", and then refreshes the order.
 */
package com.cymero.mobile.presentation.order.review

internal class ShowPrefixedErrorAction(
    private val activity: ReviewOrderActivity,
    private val prefix: String,
    private val error: String
) : Function0<Unit> {
    override fun invoke() {
        activity.showOkMessage("$prefix $error")
        activity.viewModel.refreshOrder()
    }
}
