/*
 * Gson request body naming a promotion, an outlet code, a subtotal and selected item strings;
 * unset fields default to zero or empty.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class PromoSchemaRequest (
    @SerializedName("promotionId")var promotionId:Int = 0,
    @SerializedName("outletCode")var outletCode:String = "",
    @SerializedName("subTotal")var subTotal:Double = 0.0,
    @SerializedName("selectedItems")var selectedItems:List<String> = emptyList()
)
