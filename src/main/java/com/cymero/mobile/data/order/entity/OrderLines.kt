/*
 * Describes one line of an order as read from JSON: the item, its quantity, price and tax, and
 * nested setItems for sets. Missing flags default to false and missing numbers to 0.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
class OrderLines(

    @SerializedName("isCustomized") var isCustomized: Boolean = false,
    @SerializedName("quantity") var quantity: Number = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("price") var price: Long = 0,
    @SerializedName("itemPrice") var itemPrice: Double? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("imageURL") var imageURL: String? = null,
    @SerializedName("menuGroupCode") var menuGroupCode: String? = null,
    @SerializedName("menuItemCode") var menuItemCode: String? = null,
    @SerializedName("isTaxable") var isTaxable: Boolean = false,
    @SerializedName("tax") val tax: Number = 0,
    @SerializedName("setItems") var setItems: MutableList<SetItems>? = null

)
