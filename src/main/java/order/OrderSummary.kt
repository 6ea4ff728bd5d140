/*
 * Mutable order totals holder; calculations default to an empty list, status to INIT.
 */
package order

import com.cymero.mobile.domain.order.entity.OrderDetailEntity

class OrderSummary(
    var orderCalculations: List<OrderDetailEntity.OrderCalculation> = ArrayList(),
    var storePercentage: Number = 0,
    var orderStatus: String = "INIT",
    var kfcPoints: String = ""
)
