/*
 * Describes one order's details as Gson reads them from JSON. Each property is bound to the key
 * named in its SerializedName rather than to its own name, so payment fills paymentData,
 * orderStatusHistory fills orderStatusHistorys and tiersId fills tierId. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor. Keys missing from the
 * JSON therefore keep those defaults: null for most fields, and 0 for loyaltyPoints, totalPoints
 * and createdDate. Voucher lines and the voucher reuse types from the voucher and
 * price-calculation entities.
 */
package com.cymero.mobile.data.order.entity

import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Kept from code shrinking so Gson can still reach its fields by reflection. It is a plain class,
 * so two instances compare by identity, not by content. Most properties are read-only, but
 * paymentMethod, merchantId, orderAmount, accountId, supportDeliveryTypes and isTableService are
 * var and can be changed after parsing. rewardLines shares the OrderLines type used for
 * orderLines.
 */
@Keep
class OrderDetailData(
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("acquirementId") val acquirementId: String? = null,
    @SerializedName("orderType") val orderType: String? = null,
    @SerializedName("cancelTime") val cancelTime: String? = null,
    @SerializedName("cancelReason") val cancelReason: String? = null,
    @SerializedName("cancelStatus") val cancelStatus: String? = null,
    @SerializedName("caseOfCancellation") val caseOfCancellation: String? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("orderSource") val orderSource: String? = null,
    @SerializedName("orderStatus") val orderStatus: String? = null,
    @SerializedName("paymentStatus") val paymentStatus: String? = null,
    @SerializedName("transferStatus") val transferStatus: String? = null,
    @SerializedName("loyaltyPoints") val loyaltyPoints: Long = 0,
    @SerializedName("totalPoints") val totalPoints: Long = 0,
    @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @SerializedName("user") val user: User? = null,
    @SerializedName("destinationStore") val destinationStore: DestinationStore? = null,
    @SerializedName("orderLines") val orderLines: List<OrderLines>? = null,
    @SerializedName("rewardLines") val rewardLines: List<OrderLines>? = null,
    @SerializedName("voucherLines") val voucherLines: List<UserVoucherDetailData.RewardMenu>? = null,
    @SerializedName("deliveryAddress") val deliveryAddress: DeliveryAddress? = null,
    @SerializedName("payment") val paymentData: List<PaymentData>? = null,
    @SerializedName("orderCalculation") val orderCalculation: List<OrderCalculation>? = null,
    @SerializedName("createdDate") val createdDate: Long = 0L,
    @SerializedName("orderStatusHistory") val orderStatusHistorys: List<OrderStatusHistory>? = null,
    @SerializedName("pointBlockedReason") val pointBlockedReason: String? = "",
    @SerializedName("deliveryType") val deliveryType: String? = null,
    @SerializedName("deliveryStatus") val deliveryStatus: String? = null,
    @SerializedName("serverTime") val serverTime: Long? = null,
    @SerializedName("serveType") val serveType: String? = null,
    @SerializedName("merchantId") var merchantId: String? = null,
    @SerializedName("orderAmount") var orderAmount: Number? = null,
    @SerializedName("accountId") var accountId: String? = null,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo? = null,
    @SerializedName("supportDeliveryTypes") var supportDeliveryTypes: List<String>? = null,
    @SerializedName("refundStatus") val refundStatus: String? = null,
    @SerializedName("refundTime") val refundTime: String? = null,
    @SerializedName("voucher") val voucher: CalculatePriceData.Voucher? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("checkoutUrl") val checkoutUrl: String? = null,
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("deliveryTime") val deliveryTime: String? = null,
    @SerializedName("bankTransferProof") val bankTransferProof: String? = null,
    @SerializedName("cateringTier") val cateringTier: CateringTier? = null,
    @SerializedName("isTableService") var isTableService: Boolean? = null
) {

  // Reads tierId from the JSON key tiersId. As a data class it compares by value and offers copy.
  // A missing key leaves tierId empty or paymentTimeout at 0.
  @Keep
  data class CateringTier(
      @SerializedName("tiersId") val tierId: String = "",
      @SerializedName("paymentTimeout") val paymentTimeout: Long = 0L
  )
}
