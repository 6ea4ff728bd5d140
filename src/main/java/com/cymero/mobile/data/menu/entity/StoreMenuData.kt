/*
 * Gson payload of a store menu: the server time, outlet code, version and the menu groups. Every
 * field stays null when its key is absent.
 */
package com.cymero.mobile.data.menu.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class StoreMenuData(

        @SerializedName("server_time")
        var serverTime: String? = null,

        @SerializedName("outlet_code")
        var outletCode: String? = null,

        @SerializedName("version")
        var version: String? = null,

        @SerializedName("menu_group")
        var menuGroup: List<StoreMenuGroupData>? = null

)
