/*
 * Turns a request token into the single that submits the order. It passes the token and the
 * request data captured at construction to consultOrder on the upload use case.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import io.reactivex.SingleSource

internal class SubmitOrderWithTokenFunction(private val viewModel: ReviewOrderViewModel, private val requestData: ReviewOrderRequestData): Function1<String, SingleSource<out OrderResultEntity>> {
    override fun invoke(token: String): SingleSource<out OrderResultEntity> {
        return viewModel.uploadOrderUseCaseValue.consultOrder(token, requestData)

    }
}
