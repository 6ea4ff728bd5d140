/*
 * Gson model of the account-linking reply, mapping snake_case JSON keys onto Kotlin properties.
 * The scalar fields have non-null types, but Gson fills them by reflection, so a missing key can
 * still leave a null there; actions and metadata are declared nullable.
 */
package com.cymero.mobile.data.payment.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkGoPayAccountResponse(
    @SerializedName("status_code") val statusCode: String,
    @SerializedName("payment_type") val paymentType: String,
    @SerializedName("account_id") val accountId: String,
    @SerializedName("account_status") val accountStatus: String,
    @SerializedName("actions") val actions: List<Action>?,
    @SerializedName("metadata") val metadata: Metadata?
) {
    @Keep
    data class Action(
        @SerializedName("name") val name: String,
        @SerializedName("method") val method: String,
        @SerializedName("url") val url: String
    )

    @Keep
    data class Metadata(
        @SerializedName("reference_id") val referenceId: String
    )
}
