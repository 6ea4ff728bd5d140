/*
 * Maps a JSON object describing an unavailable menu item, by code, name and type, through Gson
 * keys.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName

data class UnavailableMenuResponse(
    @SerializedName("menuItemCode") val menuItemCode: String,
    @SerializedName("menuItemName") val menuItemName: String,
    @SerializedName("type") val type: String,
)
