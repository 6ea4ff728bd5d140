/*
 * Shows order summary rows in a RecyclerView. ListAdapter compares each submitted list using
 * OrderSummaryEntity.DIFF_UTIL, so only changed rows are rebound. onCreateViewHolder inflates one
 * binding per row. onBindViewHolder hands the item at that position to its holder, which fills in
 * a label and a value formatted as Rupiah.
 */
package com.cymero.mobile.presentation.order.review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOrderSummaryBinding
import com.cymero.mobile.domain.order.entity.OrderSummaryEntity
import com.cymero.mobile.extension.formatRupiah

class OrderSummaryAdapter : ListAdapter<OrderSummaryEntity, OrderSummaryAdapter.OrderSummaryViewHolder>(
    OrderSummaryEntity.DIFF_UTIL
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderSummaryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val bind = ItemOrderSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderSummaryViewHolder(bind)
    }

    override fun onBindViewHolder(holder: OrderSummaryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class OrderSummaryViewHolder (private val bind: ItemOrderSummaryBinding) : RecyclerView.ViewHolder(bind.root) {

        fun bind(data: OrderSummaryEntity) {
            bind.apply {
                // label is a string resource id; for tax rows, data.tax fills that string's format
                // argument.
                textViewLabel.text = if (data.isTax) {
                    itemView.resources.getString(data.label, data.tax)
                } else {
                    itemView.resources.getString(data.label)
                }
                textViewValue.text = data.value.formatRupiah()
            }
        }

    }

}
