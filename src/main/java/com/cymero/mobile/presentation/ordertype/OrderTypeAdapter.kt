/*
 * Shows OrderTypeEntity items in one layout fixed at construction: 1 for ListItemOrderType rows, 2
 * for OrderTypeCardView cards. getItemViewType returns that value for every position, and
 * onCreateViewHolder builds the matching view. onBindViewHolder hands the entity to its holder,
 * which copies type and availability into the view and attaches a throttled listener that calls
 * onOrderTypeClick. DiffUtil treats items with the same code as the same row.
 */
package com.cymero.mobile.presentation.ordertype

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity

/**
 * A viewType other than 1 or 2 is accepted here, but it makes onCreateViewHolder throw when the
 * first row is created.
 */
class OrderTypeAdapter(private val viewType: Int,
                       private val onOrderTypeClick: (OrderTypeEntity) -> Unit
) : ListAdapter<OrderTypeEntity, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Without a view type the adapter gives list-item rows.
     */
    constructor(onOrderTypeClick: (OrderTypeEntity) -> Unit) : this(1, onOrderTypeClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound.
        when (holder) {
            is ListItemViewHolder -> holder.bind(getItem(position))
            is CardViewHolder -> holder.bind(getItem(position))
        }
    }

    // view types: 1 = list item, 2 = card
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> CardViewHolder(OrderTypeCardView(parent.context))
            1 -> ListItemViewHolder(ListItemOrderType(parent.context))
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int = viewType

    inner class ListItemViewHolder(private val view: ListItemOrderType)
        : RecyclerView.ViewHolder(view) {
        fun bind(orderType: OrderTypeEntity) {
            view.orderType = orderType.type
            view.available = orderType.available
            view.isEnabled = orderType.available
            // A fresh listener is made on every bind, so its lastClickTime starts at 0 and the
            // throttle only spans clicks on the same binding.
            view.setOnClickListener(
                ListItemClickListener(
                    1000L,
                    this@OrderTypeAdapter,
                    orderType
                )
            )
        }

        inner class ListItemClickListener(
                private val interval: Long,
                private val adapter: OrderTypeAdapter,
                private val entity: OrderTypeEntity
        ) : View.OnClickListener {

            /**
             * Compared against elapsedRealtime, which counts from boot and is not affected by
             * wall-clock changes.
             */
            private var lastClickTime = 0L

            // ignores clicks that come within the interval of the last handled one
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
                adapter.onOrderTypeClick(entity)
                // The time is stamped after the callback returns, so the window runs from the end
                // of handling. With a 1000 ms interval and a click handled at 5000, a click at
                // 5600 (600 < 1000) is dropped and one at 6100 passes.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Same binding and throttling as ListItemViewHolder, but for the card view.
     */
    inner class CardViewHolder(private val view: OrderTypeCardView)
        : RecyclerView.ViewHolder(view) {
        fun bind(orderType: OrderTypeEntity) {
            view.orderType = orderType.type
            view.available = orderType.available
            view.isEnabled = orderType.available
            view.setOnClickListener(
                CardClickListener(
                    1000L,
                    this@OrderTypeAdapter,
                    orderType
                )
            )
        }

        inner class CardClickListener(
                private val interval: Long,
                private val adapter: OrderTypeAdapter,
                private val entity: OrderTypeEntity
        ) : View.OnClickListener {

            private var lastClickTime = 0L

            // ignores clicks that come within the interval of the last handled one
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
                adapter.onOrderTypeClick(entity)
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    companion object {

        /**
         * Because items are matched on code, a change in availability for the same code updates
         * the row in place instead of removing and inserting it. Contents are compared with
         * OrderTypeEntity's equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<OrderTypeEntity>() {
            override fun areItemsTheSame(
                oldItem: OrderTypeEntity, newItem: OrderTypeEntity
            ) = oldItem.code == newItem.code

            override fun areContentsTheSame(
                oldItem: OrderTypeEntity, newItem: OrderTypeEntity
            ) = oldItem == newItem
        }

        fun createListAdapter(onOrderTypeClick: (OrderTypeEntity) -> Unit): OrderTypeAdapter
                = OrderTypeAdapter(1, onOrderTypeClick)

        fun createCardAdapter(onOrderTypeClick: (OrderTypeEntity) -> Unit): OrderTypeAdapter
                = OrderTypeAdapter(2, onOrderTypeClick)

        /**
         * The default factory gives card rows.
         */
        fun create(onOrderTypeClick: (OrderTypeEntity) -> Unit): OrderTypeAdapter
                = createCardAdapter(onOrderTypeClick)
    }
}
