package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import gf.y_2

/**
 * Holds a fixed request so that the calculation can run once a request token is supplied.
 */
internal class CalculateOrderRequestFunction(
    val viewModel: ReviewOrderViewModel,
    val request: ReviewOrderRequestData
) : (String) -> y_2<out CalculateOrderEntity> {
    override fun invoke(token: String): y_2<out CalculateOrderEntity> =
        viewModel.calculateOrderUseCase.execute(token, request)
}
