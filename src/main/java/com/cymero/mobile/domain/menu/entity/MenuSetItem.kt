package com.cymero.mobile.domain.menu.entity

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2
import java.io.Serializable

@k_2
data class MenuSetItem(
    @c_2("quantity") var quantity: Int = 0,
    @c_2("name") var name: String? = null,
    @c_2("price") var price: Double = 0.0,
    @c_2("menuSetItemCode") var menuSetItemCode: String = "",
    @c_2("description") var description: String? = null,
    @c_2("modifierGroupCode") var modifierGroupCode: String = "",
    @c_2("isCd") var isCd: Boolean = false,
    @c_2("modifiers") var modifiers: MutableList<Modifier> = ArrayList(),
    @c_2("originalItemCode") var originalItemCode: String = ""
) : Serializable {
    /**
     * Returns the first modifier's code, or an empty string when there are no modifiers.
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
                // Identity needs all three codes to match, so items that differ in any one of them
                // are treated as separate rows.
                return oldItem.originalItemCode == newItem.originalItemCode &&
                        oldItem.menuSetItemCode == newItem.menuSetItemCode &&
                        oldItem.modifierGroupCode == newItem.modifierGroupCode
            }

            override fun areContentsTheSame(
                oldItem: MenuSetItem,
                newItem: MenuSetItem
            ): Boolean {
                // Data-class equality compares every constructor field, including the modifiers
                // list, so any change rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
