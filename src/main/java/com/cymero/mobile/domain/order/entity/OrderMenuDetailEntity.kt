/*
 * Immutable ordered menu line plus a DiffUtil callback comparing lines by full data-class
 * equality.
 */
package com.cymero.mobile.domain.order.entity

import androidx.recyclerview.widget.DiffUtil

import androidx.annotation.Keep

@Keep
data class OrderMenuDetailEntity(
    val name: String,
    val description: String,
    val quantity: Int,
    val price: Number,
    val isCd: Boolean = false,
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderMenuDetailEntity>() {
            // Identity uses every field, so a changed quantity or price makes a different item,
            // never an updated one.
            override fun areItemsTheSame(oldItem: OrderMenuDetailEntity, newItem: OrderMenuDetailEntity): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: OrderMenuDetailEntity, newItem: OrderMenuDetailEntity): Boolean =
                oldItem == newItem
        }
    }
}
