/*
 * Voucher reply payload that Gson fills from JSON by key.
 */
package com.cymero.mobile.data.voucher.entity

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave the Strings and redeemLimit null and eligible false; the voucherID key here
 * differs in case from the request's voucherId.
 */
data class DorlaZaResponseData(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("voucherID")
    var voucherID: String? = null,
    @SerializedName("eligible")
    var eligible: Boolean = false,
    @SerializedName("voucherCode")
    var voucherCode: String? = null,
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null,
    @SerializedName("redeemLimit")
    var redeemLimit: Int? = null,
    @SerializedName("expiredDate")
    var expiredDate: String? = null
)
