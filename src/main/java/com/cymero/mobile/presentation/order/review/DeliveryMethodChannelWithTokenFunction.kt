/*
 * Turns a request token into the single that loads delivery method channels for one outlet code.
 * The token and a GetDeliveryMethodChannelRequest go into a map under the REQUEST_TOKEN and
 * REQUEST_BODY keys. That map is handed to the view model's channel use case.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryMethodChannelRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import io.reactivex.SingleSource

internal class DeliveryMethodChannelWithTokenFunction(private val outletCode: String, private val viewModel: ReviewOrderViewModel): Function1<String, SingleSource<out List<DeliveryMethodChannelEntity>>> {
    override fun invoke(token: String): SingleSource<out List<DeliveryMethodChannelEntity>> {
        val params = mapOf("REQUEST_TOKEN" to token,
            "REQUEST_BODY" to GetDeliveryMethodChannelRequest(outletCode))
        return viewModel.deliveryMethodChannelUseCaseValue.execute(params)
    }
}
