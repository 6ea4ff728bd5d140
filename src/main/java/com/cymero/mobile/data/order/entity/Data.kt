package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Every field has a non-null default of empty string or zero, so an absent value can't be told
 * apart from a real empty or zero one. As a data class, equality and copy cover all nineteen
 * fields.
 */
@k_2
data class Data(
    @c_2("orderType")
    val orderType: String = "",
    @c_2("amount")
    val amount: Long = 0,
    @c_2("menuCount")
    val menuCount: Int = 0,
    @c_2("transferStatus")
    val transferStatus: String = "",
    @c_2("orderId")
    val orderId: String = "",
    @c_2("deliveryBookingId")
    val deliveryBookingId: String = "",
    @c_2("serveType")
    val serveType: String = "",
    @c_2("deliveryType")
    val deliveryType: String = "",
    @c_2("orderStatus")
    val orderStatus: String = "",
    @c_2("menuName")
    val menuName: String = "",
    @c_2("menuItemCode")
    val menuItemCode: String = "",
    @c_2("checkoutUrl")
    val checkoutUrl: String = "",
    @c_2("outletAddress")
    val outletAddress: String = "",
    @c_2("createdDate")
    val createdDate: Long = 0,
    @c_2("paymentMethod")
    val paymentMethod: String = "",
    @c_2("storeName")
    val storeName: String = "",
    @c_2("thumbURL")
    val thumbURL: String = "",
    @c_2("deliveryStatus")
    val deliveryStatus: String = "",
    @c_2("outletCode")
    val outletCode: String = ""
)
