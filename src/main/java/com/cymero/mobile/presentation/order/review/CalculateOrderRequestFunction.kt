/*
 * Wraps a calculate-order call as a function of the token, so the token is supplied only when the
 * caller invokes it, while the request body is fixed at construction.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import io.reactivex.SingleSource

internal class CalculateOrderRequestFunction(
    val viewModel: ReviewOrderViewModel,
    val request: ReviewOrderRequestData
) : (String) -> SingleSource<out CalculateOrderEntity> {
    override fun invoke(token: String): SingleSource<out CalculateOrderEntity> =
        viewModel.calculateOrderUseCase.calculateOrder(token, request)
}
