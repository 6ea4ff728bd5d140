/*
 * Gson model with target and actual integers, a cycle end date kept as a raw string, a voucher
 * user id, and titles and descriptions in ID and EN variants. Every field is nullable and defaults
 * to null.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class CustomerTransactionStatus(
    @SerializedName("target")
    val target: Int? = null,

    @SerializedName("actual")
    val actual: Int? = null,

    @SerializedName("endDateOfCycle")
    val endDateOfCycle: String? = null,

    @SerializedName("voucherUserId")
    val voucherUserId: String? = null,

    @SerializedName("titleID")
    val titleID: String? = null,

    @SerializedName("titleEN")
    val titleEN: String? = null,

    @SerializedName("descriptionID")
    val descriptionID: String? = null,

    @SerializedName("descriptionEN")
    val descriptionEN: String? = null
)
