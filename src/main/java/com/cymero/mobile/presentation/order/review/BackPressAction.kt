/*
 * No-argument callback that forwards each invocation to the activity's onBackPressed.
 */
package com.cymero.mobile.presentation.order.review

internal class BackPressAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
