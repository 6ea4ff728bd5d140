package com.cymero.mobile.domain.register.entity

import f9.c_2
import tf.Keep2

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
