/*
 * Registration reply body that Gson fills by field name, which @Keep preserves.
 */
package com.cymero.mobile.data.register.entity

import androidx.annotation.Keep

@Keep
class RegisterResponse(
        var code: String,
        var message: String,
        var data: DataResponse
)
