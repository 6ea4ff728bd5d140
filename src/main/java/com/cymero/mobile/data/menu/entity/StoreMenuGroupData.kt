/*
 * One menu group with its name and items. The JSON key "code" maps to groupCode.
 */
package com.cymero.mobile.data.menu.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class StoreMenuGroupData(

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("menu")
        var menu: List<GroupMenuData>? = null,

        @SerializedName("code")
        var groupCode: String? = null

)
