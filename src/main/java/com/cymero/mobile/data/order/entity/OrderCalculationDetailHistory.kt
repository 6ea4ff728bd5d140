/*
 * Holds a breakdown of order amounts (sales, food and beverage, take-away, taxes, rounding,
 * payment totals and store percentage) that Gson fills from JSON keys of the same names.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName

data class OrderCalculationDetailHistory(
    @field:SerializedName("totalAmount")
    val totalAmount: Number? = null,

    @field:SerializedName("totalFnb")
    val totalFnb: Number? = null,

    @field:SerializedName("totalRestaurantTax")
    val totalRestaurantTax: Number? = null,

    @field:SerializedName("total")
    val total: Number? = null,

    @field:SerializedName("valueAddedTax")
    val valueAddedTax: Number? = null,

    @field:SerializedName("totalPayment")
    val totalPayment: Number? = null,

    @field:SerializedName("totalTakeAway")
    val totalTakeAway: Number? = null,

    @field:SerializedName("restaurantTax")
    val restaurantTax: Number? = null,

    @field:SerializedName("deliveryTax")
    val deliveryTax: Number? = null,

    @field:SerializedName("totalRounding")
    val totalRounding: Number? = null,

    @field:SerializedName("totalSales")
    val totalSales: Number? = null,

    @field:SerializedName("storePercentage")
    val storePercentage: Number? = null
)
