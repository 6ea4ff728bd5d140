/*
 * Predicate that keeps an order calculation unless its key exactly equals "deliveryTax"; the match
 * is case-sensitive.
 */
package com.cymero.mobile.presentation.order.detail

import com.cymero.mobile.domain.order.entity.OrderDetailEntity

object NotDeliveryTaxFilter : (OrderDetailEntity.OrderCalculation) -> Boolean {
    override fun invoke(calculation: OrderDetailEntity.OrderCalculation): Boolean {
        return calculation.key != "deliveryTax"
    }
}
