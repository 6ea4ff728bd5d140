/*
 * Callback form of the activity's back navigation that calls onBackPressed when invoked.
 */
package com.cymero.mobile.presentation.order.review

internal class NavigateBackAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
