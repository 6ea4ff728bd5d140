/*
 * Holds one payment entry with the same JSON keys as OrderRequest.Payment, and the property reffno
 * still maps to the key "reffNo".
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PaymentData(
    @SerializedName("paymentMethodCode") var paymentMethodCode: String? = null,
    @SerializedName("reffNo") var reffno: String? = null,
    @SerializedName("paymentUsed") var paymentUsed: Double = 0.0,
    @SerializedName("paymentAmount") var paymentAmount: Double = 0.0
)
