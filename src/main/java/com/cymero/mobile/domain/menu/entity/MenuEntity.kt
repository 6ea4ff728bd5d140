/*
 * Holds one menu item as Gson reads it from JSON, with a default for every field so missing keys
 * leave empty values, and Serializable lets the whole object be written with Java serialization.
 * viewType marks whether the entry is a group heading or an item row.
 */
package com.cymero.mobile.domain.menu.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, which Gson uses
 * before setting the fields found in the JSON.
 */
@Keep
data class MenuEntity(
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("imageURL") var imageURL: String = "",
    @SerializedName("thumbnailURL") var thumbnailURL: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("menuItemCode") var menuItemCode: String = "",
    @SerializedName("menuGroupCode") var menuGroupCode: String = "",
    @SerializedName("isMenuSet") var isMenuSet: Boolean = false,
    @SerializedName("customMenuSetItems") var customMenuSetItems: MutableList<MutableList<MenuSetItem>> = arrayListOf(),
    @SerializedName("originalMenuSetItems") var originalMenuSetItems: MutableList<MenuSetItem> = arrayListOf(),
    @SerializedName("reBuyMenuSetItems") var reBuyMenuSetItems: MutableList<MenuSetItem> = arrayListOf(),
    @SerializedName("quantity") var quantity: Int = 0,
    @SerializedName("isCustomActive") var isCustomActive: Boolean = false,
    @SerializedName("originalMenuSetItemsTotalPrice") var originalMenuSetItemsTotalPrice: Double = 0.0,
    @SerializedName("menuSetItemsTotalPrice") var menuSetItemsTotalPrice: Double = 0.0,
    @SerializedName("cdPrice") var cdPrice: Double = 0.0,
    @SerializedName("viewType") var viewType: Int = VIEW_TYPE_MENU,
    @SerializedName("isMenuVoucher") var isMenuVoucher: Boolean = false,
    @SerializedName("isFirstMenuCatering") var isFirstMenuCatering: Boolean = false
) : Serializable {
    @Keep
    companion object {
        const val VIEW_TYPE_GROUP_NAME = 0 // view type group name
        /**
         * viewType defaults to this, so JSON without that key gives an item row.
         */
        const val VIEW_TYPE_MENU = 1 // view type item of menu
    }
}
