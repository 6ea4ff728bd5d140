/*
 * Describes a menu group with a selection flag and group code, and supplies a DiffUtil callback
 * that lets a list adapter match groups by code and redraw only those whose name or selection
 * changed.
 */
package com.cymero.mobile.domain.menu.entity

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MenuGroupEntity(
    @SerializedName("name")
    var name: String,

    @SerializedName("is_select")
    var isSelect: Boolean = false,

    @SerializedName("group_code")
    var groupCode: String = ""
) : Serializable {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<MenuGroupEntity>() {
            override fun areItemsTheSame(oldItem: MenuGroupEntity, newItem: MenuGroupEntity): Boolean {
                // Groups with the same code, including two left blank by default, count as the
                // same item.
                return oldItem.groupCode == newItem.groupCode
            }

            override fun areContentsTheSame(oldItem: MenuGroupEntity, newItem: MenuGroupEntity): Boolean {
                return oldItem.name == newItem.name && oldItem.isSelect == newItem.isSelect
            }
        }
    }
}
