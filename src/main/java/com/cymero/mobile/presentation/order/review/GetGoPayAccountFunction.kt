/*
 * Turns a token into a single-value account lookup by calling goPayAccountUseCaseValue.getAccount
 * on the model with a request built from the stored merchantId.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import io.reactivex.SingleSource

class GetGoPayAccountFunction(
    private val model: ReviewOrderViewModel,
    private val merchantId: String
) : (String) -> SingleSource<out GetGoPayAccountEntity> {

    override fun invoke(token: String): SingleSource<out GetGoPayAccountEntity> {
        return model.goPayAccountUseCaseValue.getAccount(
            token,
            GetGoPayAccountRequest(merchantId)
        )
    }
}
