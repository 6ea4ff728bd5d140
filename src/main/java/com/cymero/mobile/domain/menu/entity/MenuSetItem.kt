/*
 * Holds one item of a menu set as Gson reads it from the JSON keys named in SerializedName,
 * together with the modifiers attached to it. The class is Serializable, so it can be passed as a
 * whole. Its DiffUtil callback lets a RecyclerView list adapter tell an edited row apart from a
 * different item.
 */
package com.cymero.mobile.domain.menu.entity

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MenuSetItem(
    @SerializedName("quantity") var quantity: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("menuSetItemCode") var menuSetItemCode: String = "",
    @SerializedName("description") var description: String? = null,
    @SerializedName("modifierGroupCode") var modifierGroupCode: String = "",
    @SerializedName("isCd") var isCd: Boolean = false,
    @SerializedName("modifiers") var modifiers: MutableList<Modifier> = ArrayList(),
    @SerializedName("originalItemCode") var originalItemCode: String = ""
) : Serializable {
    /**
     * Returns the code of the first modifier, or an empty string when there are no modifiers; for
     * example, modifiers [A, B] give A's modifierItemCode.
     */
    fun getDefaultMenuSetItemCode(): String {
        return modifiers.firstOrNull()?.modifierItemCode ?: ""
    }

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<MenuSetItem>() {
            override fun areItemsTheSame(
                oldItem: MenuSetItem,
                newItem: MenuSetItem
            ): Boolean {
                // Identity is all three codes taken together. Quantity, price, name and modifiers
                // are left out, so a change to any of them updates the existing row instead of
                // replacing it.
                return oldItem.originalItemCode == newItem.originalItemCode &&
                        oldItem.menuSetItemCode == newItem.menuSetItemCode &&
                        oldItem.modifierGroupCode == newItem.modifierGroupCode
            }

            override fun areContentsTheSame(
                oldItem: MenuSetItem,
                newItem: MenuSetItem
            ): Boolean {
                // Data class equality compares every constructor property, including the modifiers
                // list element by element.
                return oldItem == newItem
            }
        }
    }
}
