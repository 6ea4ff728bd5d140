/*
 * Gson target for a token reply; any key missing from the reply leaves its field null.
 */
package com.cymero.mobile.data.register.entity

import com.google.gson.annotations.SerializedName

class OAuthTokenResponse(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Long? = null,
    @SerializedName("token_type")
    var tokenType: String? = null
)
