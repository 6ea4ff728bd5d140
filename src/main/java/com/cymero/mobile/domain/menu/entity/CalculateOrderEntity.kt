/*
 * Holds an order's pricing data in mutable data classes: totals, keyed price entries, ordered and
 * reward lines, voucher data from CalculatePriceData, a notification and unavailable menus. Each
 * order line carries its own set items, and OrderItem supplies a DiffUtil callback for
 * RecyclerView list updates. Every property has a default, so any class here can be built with no
 * arguments.
 */
package com.cymero.mobile.domain.menu.entity

import androidx.recyclerview.widget.DiffUtil
import com.cymero.mobile.data.order.entity.CalculatePriceData
import androidx.annotation.Keep

@Keep
data class CalculateOrderEntity(
    var totalSales: Number = 0,
    var storePercentage: Number = 0,
    var orderPrices: List<OrderPrices>? = arrayListOf(),
    var orderLines: MutableList<OrderItem> = arrayListOf(),
    var rewardLines: MutableList<OrderItem> = arrayListOf(),
    var voucherLines: List<CalculatePriceData.VoucherLine> = listOf(),
    var voucher: CalculatePriceData.Voucher? = null,
    var messageNotif: CalculatePriceData.MessageNotif? = null,
    val unavailableMenus: List<UnavailableMenuEntity> = emptyList(),
) {
    @Keep
    data class OrderPrices(
        var key: Int = 0,
        var tax: String = "",
        var value: Number = 0
    )

    @Keep
    data class OrderItem(
        var quantity: Int = 0,
        var name: String = "",
        var description: String = "",
        var price: Number = 0,
        var menuGroupCode: String = "",
        var menuItemCode: String = "",
        var isTaxable: Boolean = false,
        var isCustomActive: Boolean = false,
        var isMenuSet: Boolean = true,
        var imageURL: String = "",
        var thumbnail: String = "",
        val tax: Number = 0,
        var setItems: List<OrderSetItem> = emptyList()
    ) {
        companion object {
            /**
             * Shared stateless callback, so one instance serves every adapter that diffs OrderItem
             * lists.
             */
            val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderItem>() {
                // Identity needs both codes to match: two lines with menuItemCode "A1" but group
                // codes "G1" and "G2" count as different items, so the row is removed and inserted
                // rather than updated.
                override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem) =
                    oldItem.menuItemCode == newItem.menuItemCode &&
                        oldItem.menuGroupCode == newItem.menuGroupCode

                // Data-class equality compares every constructor property, including setItems
                // element by element, so a changed quantity or set item triggers a rebind.
                override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem) =
                    oldItem == newItem
            }
        }

        @Keep
        data class OrderSetItem(
            var quantity: Number = 0,
            var name: String = "",
            var originalItemCode: String = "",
            val price: Number = 0,
            var menuSetItemCode: String = "",
            var modifierGroupCode: String = "",
            var isCd: Boolean = false
        )
    }

    /**
     * Compile-time string constants shared through the companion, usable without an instance.
     */
    companion object {
        const val TOTAL_AMOUNT = "totalamount"
        const val TOTAL_TAKE_AWAY = "totaltakeaway"
        const val TOTAL_DELIVERY = "totaldelivery"
        const val TOTAL_SALES = "totalsales"
        const val TOTAL_ROUNDING = "totalrounding"
        const val TOTAL_VALUE_ADDED_TAX = "totalvalueaddedtax"
        const val TOTAL_RESTAURANT_TAX = "totalrestauranttax"
        const val TOTAL_DELIVERY_TAX = "totaldeliverytax"
    }
}
