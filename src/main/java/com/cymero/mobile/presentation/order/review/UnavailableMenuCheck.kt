/*
 * Decides how the order screen reacts to a list of unavailable menu items, choosing among four
 * outcomes: the empty cart, reapplying rewards, a delivery prompt, or a reload.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.UnavailableMenuEntity

private class UnavailableMenuCheck(
    private val unavailableMenus: List<UnavailableMenuEntity>,
    private val activity: ReviewOrderActivity,
) : () -> Unit {
    override fun invoke() {
        val codes = unavailableMenus.map { it.menuItemCode }
        val menus = activity.viewModel.calculateOrder.value?.orderLines
        // True only when rewardMenus holds a value and any reward code is among the unavailable
        // codes.
        val rewardMenuContainsUnavailable = activity.viewModel.rewardMenus.value?.any { codes.contains(it.code) } == true
        // Elvis binds tighter than >, so this is (count or 0) > 1.
        val showRewardWarning = activity.viewModel.selectedRewards.value?.count() ?: 0 > 1
        if (menus.isNullOrEmpty()) {
            activity.viewModel.showEmptyCart()
        } else {
            // Example: two selected rewards with one unavailable reward code takes this branch.
            if (rewardMenuContainsUnavailable && showRewardWarning) {
                activity.viewModel.applyInstantReward()
                activity.viewModel.refreshPayment()
            } else {
                // One or no selected reward with an unavailable reward code shows the prompt and
                // skips the reload.
                if (rewardMenuContainsUnavailable) {
                    activity.showDeliveryPrompt()
                    return
                }
                activity.viewModel.setUnavailableMenus(codes)
                activity.viewModel.reloadOrder()
            }
        }
    }
}
