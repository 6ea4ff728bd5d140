package com.cymero.mobile.data.order.entity

import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Several annotation strings differ from their property names: "payment" is paymentData,
 * "orderStatusHistory" is orderStatusHistorys. Keep the strings, not the names, when renaming.
 * Points and createdDate default to 0, pointBlockedReason to "" rather than null, and every other
 * field to null. The var fields can be changed after construction. This is not a data class, so
 * equals compares identity and there is no copy().
 */
@k_2
class OrderDetailData(
    @c_2("requestId") val requestId: String? = null,
    @c_2("orderId") val orderId: String? = null,
    @c_2("acquirementId") val acquirementId: String? = null,
    @c_2("orderType") val orderType: String? = null,
    @c_2("cancelTime") val cancelTime: String? = null,
    @c_2("cancelReason") val cancelReason: String? = null,
    @c_2("cancelStatus") val cancelStatus: String? = null,
    @c_2("caseOfCancellation") val caseOfCancellation: String? = null,
    @c_2("notes") val notes: String? = null,
    @c_2("orderSource") val orderSource: String? = null,
    @c_2("orderStatus") val orderStatus: String? = null,
    @c_2("paymentStatus") val paymentStatus: String? = null,
    @c_2("transferStatus") val transferStatus: String? = null,
    @c_2("loyaltyPoints") val loyaltyPoints: Long = 0,
    @c_2("totalPoints") val totalPoints: Long = 0,
    @c_2("paymentMethod") var paymentMethod: String? = null,
    @c_2("user") val user: User? = null,
    @c_2("destinationStore") val destinationStore: DestinationStore? = null,
    @c_2("orderLines") val orderLines: List<OrderLines>? = null,
    @c_2("rewardLines") val rewardLines: List<OrderLines>? = null,
    @c_2("voucherLines") val voucherLines: List<UserVoucherDetailData.RewardMenu>? = null,
    @c_2("deliveryAddress") val deliveryAddress: DeliveryAddress? = null,
    @c_2("payment") val paymentData: List<PaymentData>? = null,
    @c_2("orderCalculation") val orderCalculation: List<OrderCalculation>? = null,
    @c_2("createdDate") val createdDate: Long = 0L,
    @c_2("orderStatusHistory") val orderStatusHistorys: List<OrderStatusHistory>? = null,
    @c_2("pointBlockedReason") val pointBlockedReason: String? = "",
    @c_2("deliveryType") val deliveryType: String? = null,
    @c_2("deliveryStatus") val deliveryStatus: String? = null,
    @c_2("serverTime") val serverTime: Long? = null,
    @c_2("serveType") val serveType: String? = null,
    @c_2("merchantId") var merchantId: String? = null,
    @c_2("orderAmount") var orderAmount: Number? = null,
    @c_2("accountId") var accountId: String? = null,
    @c_2("deliveryInfo") val deliveryInfo: DeliveryInfo? = null,
    @c_2("supportDeliveryTypes") var supportDeliveryTypes: List<String>? = null,
    @c_2("refundStatus") val refundStatus: String? = null,
    @c_2("refundTime") val refundTime: String? = null,
    @c_2("voucher") val voucher: CalculatePriceData.Voucher? = null,
    @c_2("createdAt") val createdAt: String? = null,
    @c_2("checkoutUrl") val checkoutUrl: String? = null,
    @c_2("companyName") val companyName: String? = null,
    @c_2("deliveryTime") val deliveryTime: String? = null,
    @c_2("bankTransferProof") val bankTransferProof: String? = null,
    @c_2("cateringTier") val cateringTier: CateringTier? = null,
    @c_2("isTableService") var isTableService: Boolean? = null
) {

  // Being a data class, two tiers with equal tierId and paymentTimeout are equal. The key is
  // "tiersId", not "tierId". Defaults are "" and 0L.
  @k_2
  data class CateringTier(
      @c_2("tiersId") val tierId: String = "",
      @c_2("paymentTimeout") val paymentTimeout: Long = 0L
  )
}
