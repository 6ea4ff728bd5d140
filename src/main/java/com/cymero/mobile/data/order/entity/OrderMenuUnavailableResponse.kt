/*
 * Carries an error response whose message, code and string-to-string data map are read from JSON.
 */
package com.cymero.mobile.data.order.entity

import com.cymero.mobile.domain.order.entity.OrderDetailEntity

import com.google.gson.annotations.SerializedName

import java.util.HashMap

import androidx.annotation.Keep

@Keep
class OrderMenuUnavailableResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("data")
    var data: HashMap<String, String>? = null

    var menuItemCodes: MutableList<String>? = null
    var orderDetail: OrderDetailEntity? = null
}
