/*
 * Describes one modifier option read by Gson. It builds the label shown for the option, can be
 * rebuilt from a stored shopping cart row, and supplies a DiffUtil callback keyed on
 * modifierItemCode.
 */
package com.cymero.mobile.domain.menu.entity

import androidx.recyclerview.widget.DiffUtil
import com.cymero.mobile.data.order.entity.ShoppingCartMenuSetItemModifierTable
import com.cymero.mobile.extension.formatDecimal
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Modifier(
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("modifierItemCode") var modifierItemCode: String = "",
    @SerializedName("isCd") var isCd: Boolean = false
) : Serializable {
    /**
     * The price is appended only when it is positive and isCd is false. For example, name "Cheese"
     * with price 1.5 gives "Cheese + " followed by formatDecimal's text, while the same name with
     * price 0.0 gives just "Cheese".
     */
    fun getNameWithPrice() = when {
        price > 0.0 && !isCd -> "$name + ${price.formatDecimal()}"
        else -> name ?: ""
    }

    companion object {
        fun fromTable(table: ShoppingCartMenuSetItemModifierTable): Modifier {
            // Fields are passed by position in constructor order: price, name, description,
            // modifierItemCode, isCd.
            return Modifier(table.price, table.name, table.description, table.modifierItemCode, table.isCd)
        }

        val DIFF_UTIL = object : DiffUtil.ItemCallback<Modifier>() {
            override fun areItemsTheSame(oldItem: Modifier, newItem: Modifier): Boolean =
                    oldItem.modifierItemCode == newItem.modifierItemCode

            override fun areContentsTheSame(oldItem: Modifier, newItem: Modifier): Boolean =
                    oldItem == newItem
        }
    }
}
