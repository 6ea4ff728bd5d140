/*
 * Describes one voucher's full details as read from JSON by Gson: display text, point and price
 * costs, stock and redemption counts, and terms content.
 */
package com.cymero.mobile.domain.voucher.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields Gson fills by reflection; since every parameter
 * has a default, Kotlin gives a no-argument constructor, so JSON keys that are absent leave these
 * defaults.
 */
@Keep
data class VoucherDetailEntity(
    @SerializedName("voucherID")
    var voucherId: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("points")
    var points: Long = 0,
    @SerializedName("price")
    var voucherPrice: Long = 0,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("redeemed")
    var redeemed: Int = 0,
    @SerializedName("customTerms")
    var customTerms: Boolean = false,
    @SerializedName("termConditions")
    var termConditions: String = "",
    @SerializedName("usageContent")
    var usageContent: String = "",
    @SerializedName("voucherTncContent")
    var voucherTncContent: String = "",
    @SerializedName("howToUse")
    var howToUse: String = ""
)
