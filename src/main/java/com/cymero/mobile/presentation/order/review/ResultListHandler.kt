/*
 * Delivers loaded delivery method channels. goPayLoadingFlag goes false first, then
 * deliveryChannels receives the list unchanged, also when it is empty.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity

class ResultListHandler(private val viewModel: ReviewOrderViewModel): Function1<List<DeliveryMethodChannelEntity>, Unit> {
    override fun invoke(result: List<DeliveryMethodChannelEntity>) {
        with(viewModel) {
            goPayLoadingFlag.value = false
            deliveryChannels.value = result
        }
    }
}
