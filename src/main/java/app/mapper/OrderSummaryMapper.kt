/*
 * Flattens the price rows of a CalculateOrderEntity into OrderSummaryEntity items, one for each
 * row, in the same order.
 */
package app.mapper

import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import com.cymero.mobile.domain.order.entity.OrderSummaryEntity
import request.RequestMapper

object OrderSummaryMapper:
    RequestMapper<CalculateOrderEntity, List<OrderSummaryEntity>>() {
    override fun doMap(oldItem: CalculateOrderEntity): List<OrderSummaryEntity> {
        val summaries = arrayListOf<OrderSummaryEntity>()
        // A null orderPrices yields an empty list. isTax is true only when the row's tax string is
        // non-empty: for example, a tax row with "10" counts, while a row with "" does not.
        oldItem.orderPrices?.forEach { price ->
            summaries.add(
                OrderSummaryEntity(
                    label = price.key,
                    value = price.value,
                    isTax = price.tax.isNotEmpty(),
                    tax = price.tax
                )
            )
        }

        return summaries
    }
}
