/*
 * Gson model of three strings read from capitalized JSON keys. Having no defaults, it lacks a
 * no-argument constructor.
 */
package com.cymero.mobile.data.register.entity

import com.google.gson.annotations.SerializedName

class DataResponse(
    @SerializedName("UserMerchantID")
    var userMerchantID: String,
    @SerializedName("DanaPublicID")
    var danaPublicID: String,
    @SerializedName("CustomToken")
    var customToken: String
)
