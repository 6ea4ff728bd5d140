/*
 * Turns a payment line's amount into display text, and for tax keys uses the matching tax amount
 * instead.
 */
package com.cymero.mobile.extension

import com.cymero.mobile.utils.OrderPayment

private val orderPayments = arrayOf(
    OrderPayment.totalAmount,
    OrderPayment.totalDelivery,
    OrderPayment.totalTakeAway,
    OrderPayment.totalRestaurantTax,
    OrderPayment.totalValueAddedTax,
    OrderPayment.totalDeliveryTax,
    OrderPayment.totalRounding,
    OrderPayment.voucherAmount,
    OrderPayment.totalSales
)

/**
 * Returns null whenever amount is zero or negative, whatever the key. For a tax key, the text
 * comes from the matching tax amount and is null if that amount is null. For example, amount
 * 1500.0 with the totalAmount key gives "1500.0".
 */
fun getPaymentAmountText(
    key: String,
    vatTaxAmount: Number?,
    restoTaxAmount: Number?,
    deliveryTaxAmount: Number?,
    amount: Double
) = if (amount > 0.0) {
    when (key) {
        OrderPayment.totalValueAddedTax.toString() -> vatTaxAmount?.toString()
        OrderPayment.totalDeliveryTax.toString() -> deliveryTaxAmount?.toString()
        OrderPayment.totalRestaurantTax.toString() -> restoTaxAmount?.toString()
        else -> amount.toString()
    }
} else {
    null
}
