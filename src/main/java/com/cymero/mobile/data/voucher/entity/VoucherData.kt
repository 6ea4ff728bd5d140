/*
 * Holds one voucher's details as Gson reads them from JSON, each property bound by @SerializedName
 * to its key. Every parameter has a default, so missing keys leave null, or false for customTerms.
 * It is the payload carried by VoucherResponse.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

class VoucherData(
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

    @SerializedName("price")
    var pirce: Long? =null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("redeemed")
    var redeemed: Int? = null,

    @SerializedName("customTerms")
    var customTerms: Boolean = false,

    @SerializedName("termConditions")
    var termConditions: String? = null,

    @SerializedName("howToUse")
    var howToUse: String? = null

)
