/*
 * Writes any Number into the held order line's subTotal as a Double, e.g. an Int 25000 becomes
 * 25000.0.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData

class SetOrderLineSubTotalAction(
    private val line: ReviewOrderRequestData.OrderLine
) : (Number) -> Unit {

    override fun invoke(value: Number) {
        line.subTotal = value.toDouble()
    }
}
