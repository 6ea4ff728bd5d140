/*
 * Stores a linked GoPay account on the view model. The merchant id given at construction and the
 * account id from the result are kept for chargeGoPayAccount in SubmitOrderResultHandler. Both are
 * set before linkGoPayResult becomes Success.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import app.preferences.Resource

class LinkGoPayAccountHandler(private val viewModel: ReviewOrderViewModel, private val merchantId: String): Function1<LinkGoPayAccountEntity, Unit> {
    override fun invoke(result: LinkGoPayAccountEntity) {
        with(viewModel) {
            goPayMerchantId = merchantId
            goPayAccountId = result.accountId
            linkGoPayResult.value = Resource.Success(result)
        }
    }
}
