/*
 * Request body carrying the required authorization code when an account is deleted.
 */
package com.cymero.mobile.data.account.entity

import com.google.gson.annotations.SerializedName

class DeleteAccountRequest(
    @SerializedName("authorizationCode")
    var authorizationCode : String
)
