/*
 * Displays order items in one of three layouts fixed when the adapter is built, with a nested
 * set-item list inside each row. Every position reports the adapter's single viewType, and each
 * holder reads that field directly while binding. Tapping the detail toggle flips isExpanded on
 * the item itself and rebinds that row, which shows or hides the nested list. Each holder owns its
 * own OrderSetItemAdapter, set up once and refilled on every bind.
 */
package com.cymero.mobile.presentation.order.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderDetailMenuItemBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.OrderDetailEntity.OrderItem
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.isLastIndex
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.extension.verticalLayoutManager

/**
 * @param viewType: type of adapter where :-
 *  0 -> name shows the quantity,
 *  1 -> name only, with a divider between items,
 *  2 -> name only, with a divider, price shows the free quantity
 */
class OrderDetailAdapter(private val viewType: Int) : ListAdapter<OrderItem, OrderDetailAdapter.OrderItemViewHolder>(
    OrderItem.DIFF_UTIL
) {

    companion object {
        /**
         * Returns an adapter with viewType 2, so rows show the plain name, a divider and the
         * free-quantity price.
         */
        fun createViewType0(): OrderDetailAdapter {
            return OrderDetailAdapter(2)
        }

        /**
         * Returns an adapter with viewType 0, so names carry a quantity prefix and the divider is
         * left untouched.
         */
        fun createViewType1(): OrderDetailAdapter {
            return OrderDetailAdapter(0)
        }

        /**
         * Returns an adapter with viewType 1: plain name, divider and the normal price.
         */
        fun createViewType2(): OrderDetailAdapter {
            return OrderDetailAdapter(1)
        }
    }

    inner class OrderItemViewHolder(private val binding: OrderDetailMenuItemBinding) : RecyclerView.ViewHolder(binding.root){

        private val setItemAdapter = OrderSetItemAdapter()

        /**
         * Setup runs once per holder rather than on every bind, so rebinding never repeats the
         * nested list configuration.
         */
        init {
            setupMenuDetail()
        }

        fun bind(order: OrderItem){
            binding.run {
                thumbnailImage.loadUrlWithPlaceholder(order.imageURL, R.drawable.ic_placeholder)

                // Only viewType 0 gets the prefix; for example, quantity 2 and name Burger give
                // "2x Burger".
                nameText.text = if(viewType == 1 || viewType == 2){
                    order.name
                }else {
                    "${order.quantity}x ${order.name}"
                }
                descriptionText.text = order.description
                // With viewType 2 the price text is the free-quantity template. Otherwise a price
                // of 0.0 shows the free label, and any other price is formatted as rupiah.
                priceText.text = when (viewType) {
                    2 -> root.resources.getString(R.string.template_free_qty_x, order.quantity.toInt())
                    else -> if (order.price.toDouble() == 0.0) {
                        root.context.getString(R.string.local_free)
                    } else {
                        order.price.formatRupiah()
                    }
                }

                menuRecyclerView.isVisible = order.isExpanded
                showDetailText.isVisible = order.setItems.isNotEmpty()
                showDetailText.setText(if (order.isExpanded) R.string.action_hide_detail else R.string.action_show_detail)

                // The listener is set again on every bind, so it captures the item currently
                // shown. The row index is looked up with indexOf at tap time, and
                // notifyItemChanged rebinds that row so the visibility and label follow the new
                // isExpanded.
                showDetailText.setOnClickListener {
                    val index = currentList.indexOf(order)
                    order.isExpanded = !order.isExpanded
                    notifyItemChanged(index)
                }

                submitSetItems(order.setItems)
                if(viewType == 1 || viewType == 2) {
                    updateDivider(order)
                }
            }
        }

        private fun updateDivider(item: OrderItem) {
            binding.run {
                divider.isVisible = !currentList.isLastIndex(item)
            }
        }

        private fun setupMenuDetail() {
            binding.menuRecyclerView.run {
                layoutManager = verticalLayoutManager()
                adapter = setItemAdapter
                // With no item animator, changes to the nested list appear without animation.
                itemAnimator = null
                addSpacingDecoration(R.dimen.space_4)
            }
        }

        private fun submitSetItems(list: List<OrderItem.OrderSetItem>) {
            setItemAdapter.submitList(list)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val binding = OrderDetailMenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        val order = getItem(position)
        holder.bind(order)
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }
}
