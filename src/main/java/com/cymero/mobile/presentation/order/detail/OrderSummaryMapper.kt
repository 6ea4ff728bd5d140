/*
 * Turns one order calculation into a summary entry with a label resource chosen from the key, the
 * raw value, a flag marking tax-total rows, and amount text. The three tax amounts and the payment
 * are fixed at construction, so one mapper instance can map every calculation of a single order.
 */
package com.cymero.mobile.presentation.order.detail

import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderSummaryEntity
import com.cymero.mobile.extension.getOrderPaymentLabelResId
import com.cymero.mobile.extension.getPaymentAmountText
import com.cymero.mobile.utils.OrderPayment
import order.OrderSummary

/**
 * The three tax amounts are passed unchanged to getPaymentAmountText, and payment contributes only
 * its storePercentage.
 */
class OrderSummaryMapper(
    private val valueAddedTax: Number,
    private val restaurantTax: Number,
    private val deliveryTax: Number,
    private val payment: OrderSummary
) : (OrderDetailEntity.OrderCalculation) -> OrderSummaryEntity {

    /**
     * payment.storePercentage is read and converted to Double on each call rather than once at
     * construction.
     */
    override fun invoke(calculation: OrderDetailEntity.OrderCalculation): OrderSummaryEntity {
        // isTax is true only for the three tax-total keys, matched ignoring case. Every key, tax
        // or not, gets its amount text from the same taxes and store percentage.
        return OrderSummaryEntity(
            label = getOrderPaymentLabelResId(calculation.key),
            value = calculation.value,
            isTax = OrderPayment.totalRestaurantTax.toString().equals(
                calculation.key,
                ignoreCase = true
            ) ||
                    OrderPayment.totalValueAddedTax.toString().equals(
                        calculation.key,
                        ignoreCase = true
                    ) ||
                    OrderPayment.totalDeliveryTax.toString().equals(
                        calculation.key,
                        ignoreCase = true
                    ),
            tax = getPaymentAmountText(
                key = calculation.key,
                vatTaxAmount = valueAddedTax,
                restoTaxAmount = restaurantTax,
                deliveryTaxAmount = deliveryTax,
                amount = payment.storePercentage.toDouble()
            )
        )
    }
}
