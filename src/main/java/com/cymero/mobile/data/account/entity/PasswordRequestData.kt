package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * All parameters have defaults, so a no-argument construction also exists.
 */
class PasswordRequestData(
    @field:c_2("oldPassword")
    var oldPassword: String = "",
    @field:c_2("newPassword")
    var newPassword: String = "",
)
