package com.cymero.mobile.domain.menu.entity

import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field has a default, so an empty cart is valid; unset voucher and table ids stay null, not
 * empty. Some SerializedName keys differ from property names ("menus", "plateNumber", "deliveryCapacity"), so
 * renaming a property leaves its key unchanged. copy() shares these list instances.
 */
@Keep
data class ShoppingCartEntity(
    @SerializedName("orderType") var orderType: String = "HMD",

    @SerializedName("menus") var shoppingCartMenus: List<MenuEntity> = arrayListOf(),

    @SerializedName("latitude") var latitude: Double = -6.210179,
    @SerializedName("longitude") var longitude: Double = 106.849806,
    @SerializedName("deliveryAddress") var deliveryAddress: String = "",
    @SerializedName("deliveryAddressName") var deliveryAddressName: String = "",
    @SerializedName("deliveryType") var deliveryType: String = "",
    @SerializedName("deliveryTypes") var deliveryTypes: List<String> = arrayListOf(),
    @SerializedName("plateNumber") var deliveryPlateNumber: String = "",
    @SerializedName("deliveryCharge") var deliveryCharge: Double = 0.0,

    @SerializedName("note")
    var note: String = "",

    // store information
    @SerializedName("storeAddress") var storeAddress: String = "",
    @SerializedName("storeName") var storeName: String = "",
    @SerializedName("storeDistance") var storeDistance: String = "",
    @SerializedName("storeAreaName") var storeAreaName: String = "",
    @SerializedName("cityName") var cityName: String = "",
    @SerializedName("countryName") var countryName: String = "",
    @SerializedName("stateName") var stateName: String = "",
    @SerializedName("outletCode") var outletCode: String = "",

    @SerializedName("zipCode") var zipCode: String = "",
    @SerializedName("deliveryCapacity") var maxOrderCapacity: Int = 20,
    @SerializedName("voucherId") var voucherId: String? = null,
    @SerializedName("voucherUserId") var voucherUserId: String? = null,
    @SerializedName("voucherLines") var voucherLines: List<RewardMenuEntity> = emptyList(),
    @SerializedName("tableId") var tableId: String? = null,
)
