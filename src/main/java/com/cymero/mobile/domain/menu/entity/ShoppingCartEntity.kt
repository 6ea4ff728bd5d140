package com.cymero.mobile.domain.menu.entity

import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Every field has a default, so an empty cart is valid; unset voucher and table ids stay null, not
 * empty. Some c_2 keys differ from property names ("menus", "plateNumber", "deliveryCapacity"), so
 * renaming a property leaves its key unchanged. copy() shares these list instances.
 */
@k_2
data class ShoppingCartEntity(
    @c_2("orderType") var orderType: String = "HMD",

    @c_2("menus") var shoppingCartMenus: List<MenuEntity> = arrayListOf(),

    @c_2("latitude") var latitude: Double = -6.210179,
    @c_2("longitude") var longitude: Double = 106.849806,
    @c_2("deliveryAddress") var deliveryAddress: String = "",
    @c_2("deliveryAddressName") var deliveryAddressName: String = "",
    @c_2("deliveryType") var deliveryType: String = "",
    @c_2("deliveryTypes") var deliveryTypes: List<String> = arrayListOf(),
    @c_2("plateNumber") var deliveryPlateNumber: String = "",
    @c_2("deliveryCharge") var deliveryCharge: Double = 0.0,

    @c_2("note")
    var note: String = "",

    // store information
    @c_2("storeAddress") var storeAddress: String = "",
    @c_2("storeName") var storeName: String = "",
    @c_2("storeDistance") var storeDistance: String = "",
    @c_2("storeAreaName") var storeAreaName: String = "",
    @c_2("cityName") var cityName: String = "",
    @c_2("countryName") var countryName: String = "",
    @c_2("stateName") var stateName: String = "",
    @c_2("outletCode") var outletCode: String = "",

    @c_2("zipCode") var zipCode: String = "",
    @c_2("deliveryCapacity") var maxOrderCapacity: Int = 20,
    @c_2("voucherId") var voucherId: String? = null,
    @c_2("voucherUserId") var voucherUserId: String? = null,
    @c_2("voucherLines") var voucherLines: List<RewardMenuEntity> = emptyList(),
    @c_2("tableId") var tableId: String? = null,
)
