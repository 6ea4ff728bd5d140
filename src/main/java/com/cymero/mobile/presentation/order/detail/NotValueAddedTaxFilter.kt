/*
 * Predicate that keeps an order calculation unless its key exactly equals "valueAddedTax"; the
 * match is case-sensitive.
 */
package com.cymero.mobile.presentation.order.detail

import com.cymero.mobile.domain.order.entity.OrderDetailEntity

object NotValueAddedTaxFilter : (OrderDetailEntity.OrderCalculation) -> Boolean {
    override fun invoke(calculation: OrderDetailEntity.OrderCalculation): Boolean {
        return calculation.key != "valueAddedTax"
    }
}
