/*
 * Holds a delivery price quote with its discount, the resulting price and an arrival estimate.
 */
package com.cymero.mobile.domain.deliveryMethod.entity

data class DeliveryPriceEntity(
    val price: Double,
    val eta: Eta,
    val discount: Double,
    val priceAfterDiscount: Double
) {
    data class Eta(
        val total: Int,
        val hours: Int,
        val minutes: Int
    )
}
