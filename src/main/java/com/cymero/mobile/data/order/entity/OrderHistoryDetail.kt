/*
 * Holds one order-history entry as Gson reads it from JSON. Each field is bound to a JSON key by
 * @SerializedName, so a missing key leaves the default: null for most fields and 0 for amount. The
 * JSON key storeName fills outletName.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
class OrderHistoryDetail(
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @SerializedName("checkoutUrl") var checkoutUrl: String? = null,
    @SerializedName("orderType") var orderType: String? = null,
    @SerializedName("orderStatus") var orderStatus: String? = null,
    @SerializedName("amount") var amount: Long = 0,
    @SerializedName("transferStatus") var transferStatus: String? = null,
    @SerializedName("deliveryType") var deliveryType: String? = null,
    @SerializedName("deliveryStatus") var deliveryStatus: String? = null,
    @SerializedName("menuName") var menuName: String? = null,
    @SerializedName("createdDate") var createdDate: Long? = null,
    @SerializedName("menuCount") var menuCount: Int? = null,
    @SerializedName("serveType") var serveType: String? = null,
    @SerializedName("thumbURL") var thumbURL: String? = null,
    @SerializedName("storeName") var outletName: String? = null,
    @SerializedName("outletAddress") var outletAddress: String? = null,
    @SerializedName("caseOfCancellation") var caseOfCancellation: String? = null,
    @SerializedName("cancelReason") var cancelReason: String? = null,
    @SerializedName("isTableService") var isTableService: Boolean? = null,
    @SerializedName("plateNumber") var plateNumber: String? = null
)
