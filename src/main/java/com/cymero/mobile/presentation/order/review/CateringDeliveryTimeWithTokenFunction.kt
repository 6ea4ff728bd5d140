/*
 * Turns a request token into the single that loads catering delivery times. The token and a
 * GetCateringDeliveryTimeRequest go into a map under REQUEST_TOKEN and REQUEST_BODY. The request
 * is built from the total quantity and the offset from TimeUtils.getTimeZoneOffset. The map is
 * passed to the view model's catering delivery time use case.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeRequest
import com.cymero.mobile.domain.order.entity.CateringDeliveryTimeEntity
import com.cymero.mobile.utils.TimeUtils
import io.reactivex.SingleSource

internal class CateringDeliveryTimeWithTokenFunction(private val totalQuantity: Int, private val viewModel: ReviewOrderViewModel): Function1<String, SingleSource<out CateringDeliveryTimeEntity>> {
    override fun invoke(token: String): SingleSource<out CateringDeliveryTimeEntity> {
        val params = mapOf("REQUEST_TOKEN" to token,
            "REQUEST_BODY" to GetCateringDeliveryTimeRequest(totalQuantity, TimeUtils.getTimeZoneOffset())
        )

        return viewModel.cateringDeliveryTimeUseCaseValue.execute(params)
    }
}
