/*
 * Holds one voucher's list fields as Gson maps them from JSON. Unlike VoucherData, it has
 * quantityPerUser but no price, terms or howToUse.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

class VouchersData(
    @SerializedName("voucherId")
    var voucherId: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("points")
    var points: Long? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("redeemed")
    var redeemed: Int? = null,

    @SerializedName("quantityPerUser")
    var quantityPerUser: Int? = null
)
