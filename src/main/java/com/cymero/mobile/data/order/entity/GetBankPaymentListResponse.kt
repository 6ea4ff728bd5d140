/*
 * One bank payment entry, mapped from the capitalized JSON keys Name, Images and Account.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetBankPaymentListResponse(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Images")
    val image: String,
    @SerializedName("Account")
    val accountNumber: String
)
