/*
 * Shows order history entries in a RecyclerView, one item_order_again row for each
 * OrderHistoryDetailEntity. ListAdapter holds the list. When a caller submits a new list,
 * ORDER_DIFF_CALLBACK decides which rows move, change or stay. Each bind fills the row's text
 * views from one entity and passes that entity to onReviewOrderClick when the review button is
 * tapped.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.OrderHistoryDetailEntity
import com.cymero.mobile.extension.formatPriceWithPrefix
import com.cymero.mobile.extension.inflate2
import com.cymero.mobile.extension.clickWithDebounce
import com.cymero.mobile.utils.DateUtils
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_again.*

class OrderHistoryAdapter(
    private val onReviewOrderClick: (OrderHistoryDetailEntity) -> Unit,
) :
    ListAdapter<OrderHistoryDetailEntity, OrderHistoryAdapter.ViewHolder>(ORDER_DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by orderId alone. An entry whose orderId changes is treated as one
         * removal and one insertion, not as an update.
         */
        private val ORDER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderHistoryDetailEntity>() {
            override fun areItemsTheSame(
                oldItem: OrderHistoryDetailEntity,
                newItem: OrderHistoryDetailEntity,
            ): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(
                oldItem: OrderHistoryDetailEntity,
                newItem: OrderHistoryDetailEntity,
            ): Boolean {
                // Uses the entity's equals. When it returns false for two items with the same
                // orderId, the existing row is rebound in place.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate2(R.layout.item_order_again))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Two codes share the pay-and-pick label. Any code not listed, including an empty string,
    // falls back to the deliveryorder string.
    private fun orderTypeLabelRes(orderType: String): Int = when (orderType) {
        "DRT", "PNP" -> R.string.orderhistory_inprogress_list_payandpick
        "CAT" -> R.string.order_type_catering
        "HMD" -> R.string.orderhistory_inprogress_list_delivery
        else -> R.string.orderhistory_inprogress_list_deliveryorder
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Called on every bind, including for recycled holders, so every field is set again each
         * time.
         */
        fun bind(data: OrderHistoryDetailEntity) {
            with(containerView) {
                textViewOrderType.setText(orderTypeLabelRes(data.orderType))
                textViewOrderDate.text = DateUtils.formatTimestamp(data.createdTime, "EEEE, MMM d")
                textViewOrderNumber.text = data.orderId
                textViewOutletName.text = data.outletName
                textViewItemCount.text = "${data.menuQty}"
                // The plural form follows menuQty under the locale's rules. In English, 1 selects
                // the one form and 3 selects the other form. The number itself is set separately
                // just above.
                textViewItemCountLabel.text = resources.getQuantityString(R.plurals.plurals_item, data.menuQty)
                textViewAmount.text = data.orderAmount.formatPriceWithPrefix()
                buttonReviewOrder.clickWithDebounce(1000) { onReviewOrderClick(data) }
            }
        }
    }
}
