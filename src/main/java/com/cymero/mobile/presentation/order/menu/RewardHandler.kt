/*
 * Calls the activity's finishOrReview only when a reward value was supplied; a null value makes
 * invoking it do nothing.
 */
package com.cymero.mobile.presentation.order.menu

class RewardHandler(
    private val rewardValue: Int?,
    private val activity: OrderActivity,
) : Function0<Unit> {
    override fun invoke() {
        if (rewardValue == null) return
        activity.finishOrReview()
    }
}
