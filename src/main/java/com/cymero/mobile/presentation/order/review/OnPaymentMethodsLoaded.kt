/*
 * Applies a loaded payment method list. It replaces the view model's list, tags the available
 * "DNA" method by DANA session state, chooses between fetching the GoPay account and refreshing
 * methods, and auto-selects a lone available viewType 1 method. An empty list changes nothing
 * except clearing promoInfoLive.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import id.dana.lib.initialization.DanaApiKit

internal class OnPaymentMethodsLoaded(
    private val viewModel: ReviewOrderViewModel
) : (List<PaymentMethodEntity>) -> Unit {
    override fun invoke(methods: List<PaymentMethodEntity>) {
        viewModel.promoInfoLive.value = false

        if (methods.isNotEmpty()) {
            viewModel.paymentMethodsList.clear()
            viewModel.paymentMethodsList.addAll(methods)

            val danaPaymentCheck = viewModel.paymentMethodsList.firstOrNull { it.code == "DNA" && it.isAvailable }

            danaPaymentCheck?.let {
                // Only the first available "DNA" entry is tagged. With an active session,
                // promoInfoLive turns true and orderTypeLive receives the merchant ID.
                it.bindStatus = if (DanaApiKit.hasSession()) "binded" else "not_binded"
                it.merchantID = viewModel.appSettingsValue.merchantId

                if (DanaApiKit.hasSession()) {
                    viewModel.promoInfoLive.value = true
                    viewModel.orderTypeLive.value = it.merchantID
                }
            }

            val paymentGoPay = viewModel.paymentMethodsList.firstOrNull { it.code == "GPY" && it.isAvailable }
            // Only an available "GPY" entry already marked "binded" fetches its account. When it
            // is unbound or absent, the methods are refreshed instead.
            paymentGoPay?.let {
                if (it.bindStatus == "binded") viewModel.fetchGoPayAccount(it.merchantID)
                else viewModel.refreshPaymentMethods()
            } ?: viewModel.refreshPaymentMethods()

            val availablePayments = viewModel.paymentMethodsList.count { it.viewType == 1 && it.isAvailable }
            // Auto-selection happens only with exactly one available viewType 1 entry. Two or more
            // leave every entry's selection unchanged here.
            if (availablePayments == 1) {
                val card = viewModel.paymentMethodsList.firstOrNull { it.viewType == 1 && it.isAvailable }
                card?.let {
                    it.isSelect = true
                    viewModel.selectPaymentMethod(it)
                }
            }
        }
    }
}
