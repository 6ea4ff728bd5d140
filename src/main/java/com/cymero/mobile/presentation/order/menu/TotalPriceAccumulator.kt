/*
 * Adds each received price to a shared double holder. For example, 2.5 then 4.0 increases it by
 * 6.5.
 */
package com.cymero.mobile.presentation.order.menu

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class TotalPriceAccumulator(
    private val totalPrice: Ref.DoubleRef
) : Lambda<Unit>(1), (Double) -> Unit {

    override fun invoke(it: Double) {
        totalPrice.element += it
    }
}
