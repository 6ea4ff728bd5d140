/*
 * Draws order status history as a vertical timeline, one row per entry, diffed with
 * OrderStatusHistory.DIFF_UTIL. bind sets the status and date text, then four helpers style the
 * row by where the entry sits in currentList. The first entry gets the check or failure icon and
 * darker text, while later entries get a grey circle and grey text. Every entry but the last shows
 * the connecting dash and the larger bottom guideline. Because each helper finds the position by
 * looking the entry up in currentList, the styling depends on the list last submitted.
 */
package com.cymero.mobile.presentation.order.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTimelineOrderStatusBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.OrderDetailEntity.OrderStatusHistory
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.getOrderStatusResId
import com.cymero.mobile.extension.isFirstIndex
import com.cymero.mobile.extension.isLastIndex
import com.cymero.mobile.extension.tintImage
import com.cymero.mobile.utils.formatTimestamp

class OrderStatusHistoryAdapter : ListAdapter<OrderStatusHistory, OrderStatusHistoryAdapter.StatusHistoryViewHolder>(
    OrderStatusHistory.DIFF_UTIL
){

    inner class StatusHistoryViewHolder(private val binding: ItemTimelineOrderStatusBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun updateTimelineGuideline(history: OrderStatusHistory) {
            // The last entry's bottom guideline ends at space_20, and every other entry uses the
            // larger space_32.
            binding.guidelineBottom.setGuidelineEnd(if (currentList.isLastIndex(history)) {
                itemView.resources.getDimensionPixelSize(R.dimen.space_20)
            } else {
                itemView.resources.getDimensionPixelSize(R.dimen.space_32)
            })
        }

        private fun updateStatusIcon(history: OrderStatusHistory){
            val isFirstIndex = currentList.isFirstIndex(history)
            // This textId is computed from the status and order fields and is separate from
            // history.textId, which bind uses for the label.
            val textId = history.status.getOrderStatusResId(
                history.orderType,
                history.paymentType,
                true,
                history.transferStatus,
                history.deliveryStatus,
                history.deliveryType
            )
            // An entry counts as failed by its status string, or when the computed text is the
            // rejected-completion resource; for example, status CANCELLED on the first row gives
            // ic_failure.
            val isFailed = history.status == "EXPIRED" ||
                    history.status == "BAD" ||
                    history.status == "CANCELLED" ||
                    textId == R.string.order_history_completed_rejected
            val isCompleted = textId == R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_completed
            val icon = if (isFirstIndex){
                if(isFailed) { R.drawable.ic_failure } else { R.drawable.ic_checkmark }
            } else {
                R.drawable.shape_circle_solid_a8a8a8
            }

            // 0 means no tint is applied
            val colorId = if(isFirstIndex && isCompleted) {
                R.color.green_27ae60
            } else if(isFirstIndex && icon == R.drawable.ic_checkmark) {
                R.color.red_e4002b
            } else {
                0
            }
            if(colorId != 0) {
                binding.imageIcon.tintImage(colorId)
            } else {
                // Both the tint list and the colour filter are cleared so a recycled holder does
                // not keep a tint set by an earlier bind.
                binding.imageIcon.imageTintList = null
                binding.imageIcon.clearColorFilter()
            }
            binding.imageIcon.setImageResource(icon)
        }

        private fun updateDashVisibility(history: OrderStatusHistory) {
            binding.dash.isVisible = !currentList.isLastIndex(history)
        }

        private fun updateTextColors(history: OrderStatusHistory) {
            val isFirstIndex = currentList.isFirstIndex(history)
            val statusTextColor = if (isFirstIndex) R.color.black_0f1822 else R.color.gray_a8a8a8
            val dateTextColor = if (isFirstIndex) R.color.gray_4d4d4d else R.color.gray_a8a8a8

            binding.textStatus.setTextColor(itemView.context.getContextColor(statusTextColor))
            binding.textDate.setTextColor(itemView.context.getContextColor(dateTextColor))
        }
        fun bind(history: OrderStatusHistory) {
            // A textId of 0 means there is no resource, so the status text is cleared.
            if(history.textId != 0) {
                binding.textStatus.setText(history.textId)
            } else {
                binding.textStatus.text = ""
            }

            // A createdAt of zero or less clears the date text.
            if(history.createdAt > 0L) {
                binding.textDate.text = history.createdAt.formatTimestamp("dd MMM yyyy, HH:mm")
            } else {
                binding.textDate.text = ""
            }
            // The helpers run after the texts are set, and each one looks the entry up in
            // currentList again.
            updateStatusIcon(history)
            updateDashVisibility(history)
            updateTextColors(history)
            updateTimelineGuideline(history)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusHistoryViewHolder {
        val binding = ItemTimelineOrderStatusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StatusHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatusHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
