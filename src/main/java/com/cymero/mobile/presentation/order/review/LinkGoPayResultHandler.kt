/*
 * Whatever Boolean arrives, clears promoInfoLive and then reloads the GoPay account for the
 * merchant id given at construction.
 */
package com.cymero.mobile.presentation.order.review

class LinkGoPayResultHandler(private val viewModel: ReviewOrderViewModel, private val merchantId: String): Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        with(viewModel) {
            promoInfoLive.value = false
            fetchGoPayAccount(merchantId)
        }
    }
}
