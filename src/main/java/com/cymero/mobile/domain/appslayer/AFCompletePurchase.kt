/*
 * Purchase-completion event payload with revenue, currency defaulting to IDR, transaction, coupon,
 * shipping, payment method and line items.
 */
package com.cymero.mobile.domain.appslayer

data class AFCompletePurchase(
    val af_revenue: Number = 0,
    val af_currency: String = "IDR",
    val transaction_id: String = "",
    val coupon: String = "",
    val shipping: Double = 0.0,
    val shippingMethod: String = "",
    val paymentMethod: String = "",
    val items: List<NumberItems> = listOf()
)
