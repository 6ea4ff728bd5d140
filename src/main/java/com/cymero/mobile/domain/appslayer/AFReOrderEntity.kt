/*
 * Reorder payload holding the outlet name, price, currency (defaulting to "IDR") and ordered
 * items.
 */
package com.cymero.mobile.domain.appslayer

data class AFReOrderEntity(
    val outlet: String = "",
    val currency: String = "IDR",
    val price: Double = 0.0,
    val numberItems: List<NumberItems> = listOf()
)
