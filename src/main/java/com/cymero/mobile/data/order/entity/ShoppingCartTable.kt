/*
 * Holds one shopping cart's order settings: order type, delivery location and charge, the chosen
 * store's details, a voucher with its reward lines, and an optional table.
 */
package com.cymero.mobile.data.order.entity

import com.cymero.mobile.domain.order.entity.RewardMenuEntity

data class ShoppingCartTable(
    val id: Long = SHOPPING_CART_DB_ID,
    val orderType: String,
    val latitude: Double,
    val longitude: Double,
    val deliveryAddress: String,
    val deliveryAddressName: String,
    val deliveryType: String,
    val deliveryTypes: List<String>,
    val deliveryPlateNumber: String,
    val deliveryCharge: Double,
    val note: String,
    val storeAddress: String,
    val storeName: String,
    val storeDistance: String,
    val storeAreaName: String,
    val cityName: String,
    val countryName: String,
    val stateName: String,
    val outletCode: String,
    val zipCode: String,
    val maxOrderCapacity: Int,
    val voucherId: String?,
    val voucherUserId: String?,
    val voucherLines: List<RewardMenuEntity>,
    val tableId: String?,
) {
    companion object {
        /**
         * The id parameter defaults to this constant, so every cart built without an explicit id
         * gets the same key, 0.
         */
        const val SHOPPING_CART_DB_ID = 0L
    }
}
