/*
 * Holds three string fields that Gson maps to and from the JSON keys named in each
 * @SerializedName.
 */
package com.cymero.mobile.domain.register.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class RegisterEntity(

    @SerializedName("UserMerchantID")
    var userMerchantID: String,

    @SerializedName("DanaPublicID")
    var danaPublicID: String,

    @SerializedName("CustomToken")
    var customToken: String
)
