/*
 * Models a store's menu response for Gson, mapping snake_case keys onto properties; every field
 * has a default, so absent keys leave empty strings or lists.
 */
package com.cymero.mobile.domain.menu.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from stripping these fields, which Gson reads by reflection.
 */
@Keep
class StoreMenuEntity(
    @SerializedName("server_time") var serverTime: String = "",
    @SerializedName("outlet_code") var outletCode: String = "",
    @SerializedName("version") var version: String = "",
    @SerializedName("menu") var menus: MutableList<MenuEntity> = arrayListOf(),
    @SerializedName("menu_group") var menuGroup: MutableList<MenuGroupEntity> = arrayListOf()
)
