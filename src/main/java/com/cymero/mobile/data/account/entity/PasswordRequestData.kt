/*
 * Gson request body that carries the old and new passwords under the field names given by
 * @SerializedName.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class PasswordRequestData(
    @field:SerializedName("oldPassword")
    var oldPassword: String = "",
    @field:SerializedName("newPassword")
    var newPassword: String = "",
)
