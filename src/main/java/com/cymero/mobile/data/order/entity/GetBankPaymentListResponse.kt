package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as Keep2

/**
 * Keys are capitalized, and "Images" maps to a single string, not a list.
 */
@Keep2
data class GetBankPaymentListResponse(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Images")
    val image: String,
    @SerializedName("Account")
    val accountNumber: String
)
