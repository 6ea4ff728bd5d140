package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName as JsonKey

class ChangePasswordRequest(
  @JsonKey("data")
  var `data`: PasswordRequestData
) {
  /**
   * The no-argument form starts data as a default PasswordRequestData.
   */
  constructor() : this(
    PasswordRequestData()
  )
}
