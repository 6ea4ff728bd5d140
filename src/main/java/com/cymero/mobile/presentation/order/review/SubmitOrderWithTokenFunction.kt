package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import gf.y_2

/**
 * The order request is fixed here, so a token obtained later can go straight to uploadOrder.
 */
internal class SubmitOrderWithTokenFunction(private val viewModel: ReviewOrderViewModel, private val requestData: ReviewOrderRequestData): Function1<String, y_2<out OrderResultEntity>> {
    override fun invoke(token: String): y_2<out OrderResultEntity> {
        return viewModel.uploadOrderUseCaseValue.uploadOrder(token, requestData)

    }
}
