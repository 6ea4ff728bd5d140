package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import gf.y_2

class GetGoPayAccountFunction(
    private val model: ReviewOrderViewModel,
    private val merchantId: String
) : (String) -> y_2<out GetGoPayAccountEntity> {

    /**
     * The token comes from the previous step; merchantId is fixed at construction and sent in
     * every request.
     */
    override fun invoke(token: String): y_2<out GetGoPayAccountEntity> {
        return model.goPayAccountUseCaseValue.getAccount(
            token,
            GetGoPayAccountRequest(merchantId)
        )
    }
}
