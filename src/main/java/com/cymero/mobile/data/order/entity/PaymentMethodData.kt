/*
 * Maps one available payment method from JSON whose keys are snake_case, unlike the camelCase keys
 * in the order classes, so each property's annotation names its key.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PaymentMethodData(
    @SerializedName("payment_method") var paymentMethod: String? = null,
    @SerializedName("payment_method_code") var code: String? = null,
    @SerializedName("remaining_balance") var remainingBalance: Number? = null,
    @SerializedName("balance_currency") var balanceCurrency: String? = null,
    @SerializedName("payment_method_status") var paymentMethodStatus: String? = null,
    @SerializedName("is_active") var isActive: Boolean? = false,
    @SerializedName("channel_user_id") var channelUserId: String? = null,
    @SerializedName("client_key") var clientKey: String? = null,
    @SerializedName("merchant_id") var merchantID: String? = null,
    @SerializedName("payment_group") var paymentGroup: String? = null
)
