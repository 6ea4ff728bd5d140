/*
 * Shows reward menu entries in a RecyclerView, choosing one of three row layouts per entry from
 * the entry's own viewType value. submitList replaces the whole list and redraws every row. The
 * public flags inputLocked and changeVisible are read only while a row is bound, so rows must be
 * rebound before a change shows. Row taps report back through the optional constructor callbacks,
 * passing the entry and its position.
 */
package com.cymero.mobile.presentation.order.menu

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.inflate2
import com.cymero.mobile.extension.loadThumbnail
import com.cymero.mobile.utils.isNonBlank
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_instant_reward_menu.*
import kotlinx.android.synthetic.main.item_order_instant_reward.*
import kotlinx.android.synthetic.main.item_order_instant_reward_order_detail.*

class InstantRewardAdapter(
    private val deleteCallback : ((item: RewardMenuEntity, position: Int) -> Unit)? = null,
    private val addCallback : ((item: RewardMenuEntity, position: Int) -> Unit)? = null,
    private val minusCallback : ((item: RewardMenuEntity, position: Int) -> Unit)? = null,
    private val changeCallback : ((item: RewardMenuEntity, position: Int) -> Unit)? = null,
    private val thumbnailCallback : ((imageURL: String?) -> Unit)? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // When true, the add button and plus icon of menu rows are disabled at their next bind; their
    // click listeners are still attached.
    var inputLocked: Boolean = false
    // Applies only to rows whose viewType is 2, where it toggles the change link.
    var changeVisible: Boolean = false

    // Owned by the adapter; every position passed to callbacks indexes this list.
    private val items = mutableListOf<RewardMenuEntity>()

    // Dispatches on the holder's class, which onCreateViewHolder picked from the view type, so
    // each class only ever receives entries of its types.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuItemViewHolder) {
            holder.bindMenuItem(items[position], position)
        } else if (holder is InstantRewardViewHolder) {
            holder.bindInstantReward(items[position])
        } else if (holder is InstantRewardDetailViewHolder) {
            holder.bindOrderDetail(items[position])
        }
    }

    // 0 gives the editable menu row and 3 the order detail row; any other value, such as 2, falls
    // through to the instant reward row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            MenuItemViewHolder(parent.inflate2(R.layout.item_instant_reward_menu))
        }
        3 -> {
            InstantRewardDetailViewHolder(parent.inflate2(R.layout.item_order_instant_reward_order_detail))
        }
        else -> InstantRewardViewHolder(parent.inflate2(R.layout.item_order_instant_reward))
    }

    // The entries are copied into the adapter's own list, so later changes to the caller's list
    // itself are not seen until the next call.
    fun submitList(newData: List<RewardMenuEntity>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    // Must match the mapping in onCreateViewHolder; an entity's viewType alone decides its layout.
    override fun getItemViewType(position: Int) = items[position].viewType

    // Ignores clicks that arrive within delayMillis of the last handled click.
    class ThrottledClickListener(
        private val delayMillis: Long,
        private val adapter: InstantRewardAdapter,
        private val item: RewardMenuEntity,
        private val position: Int
    ) : View.OnClickListener {
        /**
         * Starting at 0 lets the first click through, since elapsed time since boot is normally
         * larger than the delay.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val current = SystemClock.elapsedRealtime()
            // With a delay of 1000, a click handled at 5000 blocks one at 5600 (600 < 1000), and
            // one at 6100 passes.
            if (current - lastClickTime < delayMillis) return
            // Reads the adapter's private addCallback, which a nested class of the same class may
            // do.
            adapter.addCallback?.invoke(item, position)
            // The clock is read again after the callback, so the quiet period is counted from when
            // the callback ends.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    inner class MenuItemViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindMenuItem(item: RewardMenuEntity, position: Int) {
            with(itemView) {
                // A quantity of 0 shows only the add button; any other quantity shows the
                // plus/minus group with the count instead.
                buttonAdd.visibility = if (item.quantity == 0) View.VISIBLE else View.GONE
                buttonAdd.isEnabled = !inputLocked
                clAddAndMinus.visibility = if (item.quantity == 0) View.GONE else View.VISIBLE
                ivMenuAdd.isEnabled = !inputLocked
                tvMenuTitle.text = item.name
                tvMenuDetail.text = item.description
                tvMenuCount.text = item.quantity.toString()

                // Prefers the thumbnail, then the full image. The placeholder is set explicitly so
                // a recycled row does not keep the previous entry's picture.
                if (item.thumbnailURL.isNonBlank()) {
                    ivMenuThumb.loadThumbnail(item.thumbnailURL, R.drawable.ic_placeholder)
                } else if (item.imageURL.isNonBlank()) {
                    ivMenuThumb.loadThumbnail(item.imageURL, R.drawable.ic_placeholder)
                } else {
                    ivMenuThumb.setImageResource(R.drawable.ic_placeholder)
                }

                // A new listener is made on every bind, so the throttle's last-click time starts
                // over each time the row is rebound.
                buttonAdd.setOnClickListener(ThrottledClickListener(1000L, this@InstantRewardAdapter, item, position))
                ivMenuAdd.setOnClickListener {
                    ivMenuAdd.debounceClick()
                    addCallback?.invoke(item, position)
                }
                ivMenuMinus.setOnClickListener {
                    ivMenuMinus.debounceClick()
                    minusCallback?.invoke(item, position)
                }
                ivDelete.setOnClickListener {
                    ivDelete.debounceClick()
                    deleteCallback?.invoke(item, position)
                }
                // The tap passes imageURL, not thumbnailURL, even when the thumbnail is what is
                // shown, and the value may be null.
                ivMenuThumb.setOnClickListener {
                    ivMenuThumb.debounceClick()
                    thumbnailCallback?.invoke(item.imageURL)
                }
            }
        }

    }

    inner class InstantRewardViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bindInstantReward(item: RewardMenuEntity) {
            with(itemView) {
                // For any other viewType routed here, the link keeps whatever visibility the
                // layout or a previous bind left.
                if (item.viewType == 2) {
                    tvChangeInstantReward.visibility = if (changeVisible) View.VISIBLE else View.GONE
                }

                if (item.thumbnailURL.isNonBlank()) {
                    ivMenuThumb.loadThumbnail(item.thumbnailURL, R.drawable.ic_placeholder)
                } else if (item.imageURL.isNonBlank()) {
                    ivMenuThumb.loadThumbnail(item.imageURL, R.drawable.ic_placeholder)
                }else{
                    ivMenuThumb.setImageResource(R.drawable.ic_placeholder)
                }

                tvInstantRewardName.text = item.name
                tvInstantRewardPrice.text = item.priceDescription
                tvChangeInstantReward.setOnClickListener {
                    tvChangeInstantReward.debounceClick()
                    // This bind takes no position, so position here is the holder's own position
                    // property, read when the click happens.
                    changeCallback?.invoke(item, position)
                }
            }
        }
    }

    inner class InstantRewardDetailViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Display only: this row sets no click listeners.
         */
        fun bindOrderDetail(item: RewardMenuEntity) {
            with(itemView) {
                if (item.thumbnailURL.isNonBlank()) {
                    ivMenuThumb.loadThumbnail(item.thumbnailURL, R.drawable.ic_placeholder)
                } else if (item.imageURL.isNonBlank()) {
                    ivMenuThumb.loadThumbnail(item.imageURL, R.drawable.ic_placeholder)
                }else{
                    ivMenuThumb.setImageResource(R.drawable.ic_placeholder)
                }
                tvInstantRewardName.text = item.name
                tvInstantRewardPrice.text = item.priceDescription
                tvInstantRewardQuantity.text = item.quantityDescription
            }
        }
    }

}
