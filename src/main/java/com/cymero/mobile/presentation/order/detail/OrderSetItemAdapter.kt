/*
 * Shows the set items of one order item as rows of quantity, name and rupiah price. Rows are
 * filled by submitList calls from the parent holder in OrderDetailAdapter and diffed with
 * OrderSetItem.DIFF_UTIL. There is a single row layout, so the viewType passed to
 * onCreateViewHolder is ignored.
 */
package com.cymero.mobile.presentation.order.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOrderDetailMenuDetailBinding
import com.cymero.mobile.domain.order.entity.OrderDetailEntity.OrderItem
import com.cymero.mobile.extension.formatRupiah

class OrderSetItemAdapter : ListAdapter<OrderItem.OrderSetItem, OrderSetItemAdapter.OrderSetItemViewHolder>(
    OrderItem.OrderSetItem.DIFF_UTIL
){

    inner class OrderSetItemViewHolder(private val binding: ItemOrderDetailMenuDetailBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: OrderItem.OrderSetItem) {
            binding.run {
                // The quantity is printed as it is with an x suffix, so a quantity of 3 reads
                // "3x".
                textViewQuantity.text = "${item.quantity}x"
                textViewName.text = item.name
                textViewPrice.text = item.price.formatRupiah()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderSetItemViewHolder {
        val binding = ItemOrderDetailMenuDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderSetItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderSetItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
