/*
 * Stores a newly fetched delivery price, then recalculates the order with the request captured at
 * construction.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity

internal class DeliveryPriceHandler(
    private val viewModel: ReviewOrderViewModel,
    private val request: ReviewOrderRequestData
) : (DeliveryPriceEntity) -> Unit {
    override fun invoke(result: DeliveryPriceEntity) = with(viewModel) {
        cateringFlagRegular.value = false
        // If the current state is null nothing is stored, but the order is still recalculated
        // below.
        deliveryMethodStateLive.value?.copy(price = result, isNeedToRecalculate = false)?.let {
            deliveryMethodStateLive.value = it
        }
        onRequestCalculateOrder(request)
    }
}
