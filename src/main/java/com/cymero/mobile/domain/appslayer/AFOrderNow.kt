/*
 * Payload for a placed order, defaulting to zero amounts, "IDR" currency, empty strings and an
 * empty item list.
 */
package com.cymero.mobile.domain.appslayer

data class AFOrderNow(
    val price: Double = 0.0,
    val currency: String = "IDR",
    val transaction_id: String = "",
    val coupon: String = "",
    val shipping: Double = 0.0,
    val shippingMethod: String = "",
    val paymentMethod: String = "",
    val items: List<NumberItems> = listOf()
)
