/*
 * Applies a catering delivery-time result by clearing the refresh flag and storing the minimum
 * delivery time in selectedVoucherLive.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.order.entity.CateringDeliveryTimeEntity

internal class DeliveryTimeHandler(val viewModel: ReviewOrderViewModel) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val getCateringTimeResult = result as CateringDeliveryTimeEntity
        viewModel.apply {
            goPayRefreshEvent.value = false
            selectedVoucherLive.value = getCateringTimeResult.minimumDeliveryTime
        }
    }
}
