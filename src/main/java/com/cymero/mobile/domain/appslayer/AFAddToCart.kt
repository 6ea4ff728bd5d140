/*
 * Add-to-cart event payload with total price and line items; currency defaults to IDR.
 */
package com.cymero.mobile.domain.appslayer

data class AFAddToCart(
    val currency: String = "IDR",
    val price: Double = 0.0,
    val numberItems: List<NumberItems> = listOf()
)
