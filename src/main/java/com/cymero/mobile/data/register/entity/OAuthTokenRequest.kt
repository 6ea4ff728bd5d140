/*
 * Body for an OAuth token request, serialised by Gson under snake_case keys, with grant_type
 * defaulting to client_credentials.
 */
package com.cymero.mobile.data.register.entity

import com.google.gson.annotations.SerializedName

class OAuthTokenRequest(
    @SerializedName("client_id")
    var clientId: String = "YOUR_CLIENT_ID",
    @SerializedName("client_secret")
    var clientSecret: String = "YOUR_CLIENT_SECRET",
    @SerializedName("grant_type")
    var grantType: String = "client_credentials"
)
