/*
 * Mutable data holder for a single order, with nested types for payments, delivery address, store
 * destination, order lines, calculation entries, status history, driver details and catering tier.
 * Nearly every property has a default, so a partly filled object is still usable. OrderItem,
 * OrderSetItem and OrderStatusHistory each carry a DiffUtil callback that RecyclerView adapters
 * use to match rows between old and new lists. @Keep stops R8 or ProGuard from removing or
 * renaming these classes, so code that reaches them by reflection keeps working.
 */
package com.cymero.mobile.domain.order.entity

import androidx.recyclerview.widget.DiffUtil
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM. orderStatus starts as "INIT" rather than empty. The generated equals compares all
 * constructor properties, including the contents of the mutable lists.
 */
@Keep
data class OrderDetailEntity(
    var cancelReason: String = "",
    var cancelStatus: String = "",
    var cancelTime: String = "",
    var caseOfCancellation: String = "",
    var loyaltyPoints: Long = 0,
    var pointBlockedReason: String = "",
    var createdTime: Long = 0L,
    var orderId: String = "",
    var checkoutUrl: String = "",
    var transferStatus: String = "",
    var deliveryStatus: String = "",
    var deliveryInfo: DeliveryInfo? = null,
    var deliveryType: String = "",
    var orderStoreDestination: OrderStoreDestination? = null,
    var deliveryAddress: DeliveryAddress? = null,
    var notes: String = "",
    var orderTypes: String = "",
    var orderStatus: String = "INIT",
    var payments: MutableList<Payment> = arrayListOf(),
    var orderLines: MutableList<OrderItem> = arrayListOf(),
    var rewardLines: MutableList<OrderItem> = arrayListOf(),
    var voucherLines: List<UserVoucherDetailData.RewardMenu> = arrayListOf(),
    var orderStatusHistory: MutableList<OrderStatusHistory> = arrayListOf(),
    var orderCalculation: MutableList<OrderCalculation> = arrayListOf(),
    var hasVoucher: Boolean = false,
    var discountValue: Number = 0,
    var paymentLogo: Int = 0,
    var serverTime: Long = 0,
    var merchantId: String = "",
    var accountId: String = "",
    var orderAmount: Number = 0,
    var voucherItemID: String = "",
    var voucherGroupID: String = "",
    var voucherNameEN: String = "",
    var voucherNameID: String = "",
    var voucherQty: String = "",
    var voucherImage: String = "",
    var voucherType: String = "",
    var voucherUserId: String = "",
    var voucherId: String = "",
    var serveType: String = "",
    var refundStatus: String = "",
    var supportDeliveryTypes : List<String> = arrayListOf(),
    var companyName : String = "",
    var deliveryTime : Date? = null,
    var bankTransferProof: String? = null,
    var cateringTier : CateringTier? = null,
    var isTableService :Boolean =false
) {
    // paymentAmount is typed Number, so its concrete type depends on whatever assigns it.
    @Keep
    data class Payment(
        var paymentAmount: Number = 0,
        var paymentMethodCode: String = "PAYMENT_METHOD_CASH_SHOT"
    )

    @Keep
    data class DeliveryAddress(
        var address: String = "",
        var notes: String = "",
        var name: String = "",
        var cityName: String = "",
        var areaName: String = "",
        var stateName: String = "",
        var zipCode: String = "",
        var lat: Double = 0.0,
        var long: Double = 0.0,
        var distance:String="",
        var plateNumber:String=""
    )

    @Keep
    data class OrderStoreDestination(
        var storeName: String = "",
        var outletCode: String = "",
        var storeAddress: String = "",
        var deliveryCharge: Double = 0.0
    )

    // isExpanded is a constructor property, so it takes part in equals. Toggling it on an
    // otherwise unchanged line makes areContentsTheSame return false, and the row is rebound.
    @Keep
    data class OrderItem(
        var isCustomized : Boolean =false,
        var quantity: Number = 0,
        var name: String = "",
        var price: Number = 0,
        var itemPrice: Double = 0.0,
        var menuGroupCode: String = "",
        var menuItemCode: String = "",
        var description: String = "",
        var imageURL: String = "",
        var setItems: List<OrderSetItem> = arrayListOf(),
        var isExpanded: Boolean = false
    ) {
        @Keep
        data class OrderSetItem(
            var isCd:Boolean = false,
            var quantity: Number = 0,
            var name:String = "",
            var originalItemCode: String = "",
            val price: Number = 0,
            var menuSetItemCode: String = "",
            var modifierGroupCode: String = ""
        ){
            companion object {
                /**
                 * A set item's identity is the combination of originalItemCode, menuSetItemCode
                 * and modifierGroupCode. If two entries share all three codes but differ in
                 * quantity, they count as the same row with changed contents.
                 */
                val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderSetItem>() {
                    override fun areItemsTheSame(oldItem: OrderSetItem, newItem: OrderSetItem): Boolean {
                        return (oldItem.originalItemCode == newItem.originalItemCode)
                                && (oldItem.menuSetItemCode == newItem.menuSetItemCode)
                                && (oldItem.modifierGroupCode == newItem.modifierGroupCode)
                    }

                    override fun areContentsTheSame(oldItem: OrderSetItem, newItem: OrderSetItem): Boolean {
                        // Data class equality compares Number fields with the boxed types' equals.
                        // An Int 1 and a Long 1 are therefore unequal, and that difference alone
                        // reports a content change.
                        return (oldItem == newItem)
                    }
                }
            }
        }

        companion object {
            val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderItem>() {
                // A line's identity is only menuItemCode plus menuGroupCode. Two lines with equal
                // codes count as the same row even when their setItems or quantity differ, and the
                // difference is then handled as a content change.
                override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                    return (oldItem.menuItemCode == newItem.menuItemCode)
                            && (oldItem.menuGroupCode == newItem.menuGroupCode)
                }

                override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
                    return (oldItem == newItem)
                }
            }
        }

    }

    // Each entry pairs a key string with a numeric value. The list keeps whatever order it is
    // built in.
    @Keep
    data class OrderCalculation(
        var value: Number = 0,
        var key: String = ""
    )

    // This is the only nested type that implements Serializable. All its fields are primitives or
    // Strings, so Java serialization of an instance needs nothing extra.
    @Keep
    data class OrderStatusHistory(
        var orderType: String = "",
        var paymentType: String = "",
        var status: String = "INIT",
        var createdAt: Long = 0L,
        var updateAt: String = "",
        var deliveryStatus: String = "",
        var transferStatus: String = "",
        var deliveryType: String = "",
        var textId:Int = 0
    ): Serializable{
        companion object {
            val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderStatusHistory>() {
                // Identity here is full equality, so any changed field makes DiffUtil treat the
                // entry as removed and reinserted rather than updated. Whenever areContentsTheSame
                // is reached, the items are already equal.
                override fun areItemsTheSame(oldItem: OrderStatusHistory, newItem: OrderStatusHistory): Boolean {
                    return (oldItem == newItem)
                }

                override fun areContentsTheSame(oldItem: OrderStatusHistory, newItem: OrderStatusHistory): Boolean {
                    return (oldItem == newItem)
                }
            }
        }
    }

    @Keep
    data class DeliveryInfo(
        var bookingAt: Long = 0L,
        var driverName: String = "",
        var driverPhoto: String = "",
        var orderId: String = "",
        var phoneNumber: String = "",
        var liveTrackingURL: String = "",
    )

    // Unlike the other nested types, CateringTier's properties have no defaults and are read-only.
    // Constructing one requires both values, and no no-argument constructor is generated for it.
    @Keep
    data class CateringTier(
        val tierId:String,
        val paymentTimeout: Long
    )

}
