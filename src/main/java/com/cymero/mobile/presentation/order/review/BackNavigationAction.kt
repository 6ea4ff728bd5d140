/*
 * Wraps the activity's back handling as a no-argument callback that calls onBackPressed.
 */
package com.cymero.mobile.presentation.order.review

internal class BackNavigationAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
