/*
 * Maps a user JSON object through Gson keys.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an omitted argument stays null; as a plain
 * class it has no generated equals.
 */
class User(
    @SerializedName("name") val name: String? = null,
    @SerializedName("lastOrderId") val lastOrderId: String? = null,
    @SerializedName("phoneNo") val phoneNo: String? = null,
    @SerializedName("lastOrderStatus") val lastOrderStatus: String? = null,
    @SerializedName("id") val id: String? = null,
)
