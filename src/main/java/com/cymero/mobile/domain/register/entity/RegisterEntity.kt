package com.cymero.mobile.domain.register.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as Keep2

/**
 * All three fields are non-null with no defaults, so each must be supplied.
 */
@Keep2
class RegisterEntity(

    @c_2("UserMerchantID")
    var userMerchantID: String,

    @c_2("DanaPublicID")
    var danaPublicID: String,

    @c_2("CustomToken")
    var customToken: String
)
