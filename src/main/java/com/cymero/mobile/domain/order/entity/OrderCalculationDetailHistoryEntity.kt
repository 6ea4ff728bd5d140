/*
 * Holds the breakdown figures of a past order calculation as one immutable value.
 */
package com.cymero.mobile.domain.order.entity

/**
 * The fields are typed Number, so integers or decimals fit, and each defaults to integer 0.
 */
data class OrderCalculationDetailHistoryEntity(
    val totalAmount: Number = 0,
    val totalFnb: Number = 0,
    val totalRestaurantTax: Number = 0,
    val total: Number = 0,
    val valueAddedTax: Number = 0,
    val totalPayment: Number = 0,
    val totalTakeAway: Number = 0,
    val restaurantTax: Number = 0,
    val deliveryTax: Number = 0,
    val totalRounding: Number = 0,
    val totalSales: Number = 0,
    val storePercentage: Number = 0
)
