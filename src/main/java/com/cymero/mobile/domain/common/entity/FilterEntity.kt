package com.cymero.mobile.domain.common.entity

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

/**
 * One choice in a filter list: the id identifies it, the label is shown, and data is the value
 * handed back when it is picked.
 */
class FilterEntity<E : Serializable>(
    val id: String,
    val label: String,
    value: E
) : Serializable {

    val data: E = value

    companion object {
        fun <E : Serializable> diffUtil() = object : DiffUtil.ItemCallback<FilterEntity<E>>() {
            override fun areItemsTheSame(oldItem: FilterEntity<E>, newItem: FilterEntity<E>) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FilterEntity<E>, newItem: FilterEntity<E>) =
                oldItem.label == newItem.label && oldItem.data == newItem.data
        }
    }
}
