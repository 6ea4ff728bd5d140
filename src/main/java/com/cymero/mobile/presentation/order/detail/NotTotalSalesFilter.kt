/*
 * Predicate that keeps an order calculation unless its key exactly equals the string form of
 * OrderPayment.totalSales; the match is case-sensitive.
 */
package com.cymero.mobile.presentation.order.detail

import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.utils.OrderPayment

object NotTotalSalesFilter : (OrderDetailEntity.OrderCalculation) -> Boolean {
    override fun invoke(calculation: OrderDetailEntity.OrderCalculation): Boolean {
        return calculation.key != OrderPayment.totalSales.toString()
    }
}
