package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field defaults to null, so any key missing from the JSON stays null. Texts come in ID and
 * EN pairs.
 */
class CustomerTransactionStatus(
    @JsonKey("target")
    val target: Int? = null,

    @JsonKey("actual")
    val actual: Int? = null,

    @JsonKey("endDateOfCycle")
    val endDateOfCycle: String? = null,

    @JsonKey("voucherUserId")
    val voucherUserId: String? = null,

    @JsonKey("titleID")
    val titleID: String? = null,

    @JsonKey("titleEN")
    val titleEN: String? = null,

    @JsonKey("descriptionID")
    val descriptionID: String? = null,

    @JsonKey("descriptionEN")
    val descriptionEN: String? = null
)
