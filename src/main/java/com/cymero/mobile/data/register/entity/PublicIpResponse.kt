/*
 * Gson target for a public IP reply, read from the ip_addr key.
 */
package com.cymero.mobile.data.register.entity

import com.google.gson.annotations.SerializedName

class PublicIpResponse(
    @SerializedName("ip_addr")
    var ipAddr: String?
)
