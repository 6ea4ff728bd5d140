/*
 * Gson model for a menu-set reply: a status code, message and error list, plus the set items under
 * the "data" key, each of which holds its own list of priced modifiers. Defaults apply only when a
 * key is missing from the JSON. An explicit JSON null still sets the field to null, which is why
 * most fields are nullable.
 */
package com.cymero.mobile.data.menu.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class MenuSetItemResponse {

    @SerializedName("code")
    var code: String? = ""

    /**
     * The JSON key is "data", but the property is named menuSetItems.
     */
    @SerializedName("data")
    var menuSetItems: List<MenuSetItem>? = arrayListOf()

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("errors")
    var errors: List<String> = arrayListOf()

    /**
     * One slot in a set. Its modifiers are the options that can be chosen for it.
     */
    @Keep
    data class MenuSetItem(
    @SerializedName("sequence")
    var sequence: Int? = 0,

    @SerializedName("modifierGroupCode")
    var modifierGroupCode: String? = "",

    @SerializedName("quantity")
    var quantity: Int? = 0,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("description")
    var description: String? = "",

    @SerializedName("modifiers")
    var modifiers: List<Modifiers>? = arrayListOf(),

    @SerializedName("menuSetItemCode")
    var menuSetItemCode: String? = ""
)

/**
 * Nested in the outer response class rather than in MenuSetItem, so its full name is
 * MenuSetItemResponse.Modifiers.
 */
@Keep
data class Modifiers(
    @SerializedName("sequence")
    var sequence: Int? = 0,

    @SerializedName("price")
    var price: Double? = 0.0,

    @SerializedName("imageURL")
    var imageURL: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("description")
    var description: String? = "",

    @SerializedName("isTaxable")
    var isTaxable: Boolean? = false,

    @SerializedName("modifierItemCode")
    var modifierItemCode: String? = "",

    @SerializedName("isCd")
    var isCd: Boolean? = false
)
}
