/*
 * Gson body that nests PasswordRequestData under "data", with a no-argument default constructor.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(
  @SerializedName("data")
  var `data`: PasswordRequestData
) {
  constructor() : this(
    PasswordRequestData()
  )
}
