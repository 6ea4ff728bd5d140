/*
 * Renders order items for review as RecyclerView rows, and each row holds a nested list of detail
 * lines: the main item first, then the set items flagged isCd. The constructor fixes menuMode, and
 * it decides which controls each row shows. Mode 1 shows a free quantity text and a change button,
 * modes 1 to 3 hide the divider on the last row, and mode 3 prices the main line from customPrice.
 * User actions leave only through the constructor callbacks, and quantity increases are capped
 * against a total summed over currentList.
 */
package com.cymero.mobile.presentation.order.review.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.SystemClock
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemReviewOrderMenuBinding
import app.binding.ItemReviewOrderMenuDetailBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity.OrderItem
import com.cymero.mobile.domain.order.entity.OrderMenuDetailEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.isLastIndex
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.extension.removeAllItemDecorations
import com.cymero.mobile.extension.verticalLayoutManager

class OrderReviewAdapter(
    private val menuMode: Int,
    private val onCustomMenuClick: (OrderItem) -> Unit = {},
    private val onIncreaseMenuClick: (OrderItem) -> Unit = {},
    private val onDecreaseMenuClick: (OrderItem) -> Unit = {},
    private val onCustomQuantity: (OrderItem, Int) -> Unit = { _, _ -> },
    private val onChangeMenuClick: () -> Unit = {},
    private val onReachMaxLimit: () -> Unit = {},
    diffUtil: DiffUtil.ItemCallback<OrderItem> = OrderItem.DIFF_UTIL,
) : ListAdapter<OrderItem, OrderReviewAdapter.MenuItemViewHolder>(diffUtil) {

    // Caps the combined quantity of all rows, not of one item. With rows of 12 and 8, the total of
    // 20 is not below 20, so onReachMaxLimit fires instead of onIncreaseMenuClick.
    var maxQuantity = 20

    // Written only by setCustomPrice and read only in mode 3, where it replaces the main detail
    // line's price.
    var customPrice: Double? = null
        private set

    inner class MenuItemViewHolder(
        private val binding: ItemReviewOrderMenuBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One nested adapter per holder, kept across rebinds; bindDetailList resubmits its list on
         * every bind.
         */
        private val detailAdapter = MenuDetailAdapter()

        fun bind(menu: OrderItem) {
            val isFreeOrEvoucher = menuMode == 1
            val isRemovedMode = menuMode == 2
            val isCustomMode = menuMode == 3
            val isLastItem = currentList.isLastIndex(menu)
            // The price is truncated to Int before the zero check, so a price of 0.5 also counts
            // as free and hides the quantity selector.
            val isFreeOrEvoucher2 = menu.price.toInt() == 0

            // Runs on every bind; existing decorations are removed first so the spacing decoration
            // does not pile up on a recycled holder.
            setupMenuDetail()
            bindDetailList(menu)

            binding.imageViewThumbnail.loadUrlWithPlaceholder(
                url = menu.thumbnail.ifEmpty { menu.imageURL },
                placeholderRes = R.drawable.ic_placeholder
            )

            binding.quantitySelector.apply {
                visibility = if (isFreeOrEvoucher2) View.GONE else View.VISIBLE
                quantity = menu.quantity

                setIncreaseGuard {
                    // The total is recomputed from the submitted list at tap time, so it reflects
                    // quantities last passed to submitList.
                    val totalQuantity = currentList.sumOf { it.quantity }
                    if (totalQuantity < maxQuantity) {
                        onIncreaseMenuClick(menu)
                        true
                    } else {
                        onReachMaxLimit()
                        true
                    }
                }

                setDecreaseGuard {
                    onDecreaseMenuClick(menu)
                    true
                }

                setValidator {
                    onCustomQuantity(menu, it)
                    true
                }
            }

            binding.buttonEdit.apply {
                // Edit shows only for set menus with a nonzero truncated price, outside mode 3.
                visibility = if (menu.isMenuSet && !isFreeOrEvoucher2 && !isCustomMode) View.VISIBLE else View.GONE
                // Ignores repeated taps within one second
                setOnClickListener(object : View.OnClickListener {
                    // Each bind installs a new listener, so this timestamp starts at zero again
                    // after a rebind.
                    private var lastClickTime = 0L

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                        onCustomMenuClick(menu)
                        // The timestamp is taken after the callback returns, so the one-second
                        // window counts from the end of the callback.
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                })
            }

            binding.textQuantityFree.apply {
                visibility = if (isFreeOrEvoucher) View.VISIBLE else View.GONE
                text = resources.getString(R.string.template_free_qty_x, menu.quantity)
            }

            binding.buttonChange.apply {
                visibility = if (isFreeOrEvoucher) View.VISIBLE else View.GONE
                // Ignores repeated taps within one second
                setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                        onChangeMenuClick()
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                })
            }

            // Mode 0 always keeps the divider; the other modes hide it only on the last row.
            binding.divider.visibility =
                if ((isFreeOrEvoucher || isRemovedMode || isCustomMode) && isLastItem) View.GONE
                else View.VISIBLE

            // menuMode is the same for the whole adapter, so in mode 3 every row gets the white
            // background and bottom margin.
            if (isCustomMode) {
                binding.root.setBackgroundResource(R.color.white)

                binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin =
                        itemView.resources.getDimensionPixelSize(R.dimen.space_8)
                }
            }
        }

        private fun bindDetailList(item: OrderItem) {
            val isCustomMode = menuMode == 3
            val mainItem = OrderMenuDetailEntity(
                name = item.name,
                description = item.description,
                quantity = item.quantity,
                price = if (isCustomMode) customPrice ?: item.price else item.price
            )

            // Only set items with isCd become detail lines; their quantity is truncated by toInt.
            val setItems = item.setItems.filter { it.isCd }.map { setItem ->
                OrderMenuDetailEntity(
                    name = setItem.name,
                    description = "",
                    quantity = setItem.quantity.toInt(),
                    price = setItem.price,
                    isCd = true
                )
            }

            // The main line is always position 0 of the nested list, ahead of the set items.
            detailAdapter.submitList(listOf(mainItem) + setItems)
        }

        private fun setupMenuDetail() {
            binding.recyclerViewMenuDetail.apply {
                layoutManager = verticalLayoutManager()
                adapter = detailAdapter
                itemAnimator = null
                removeAllItemDecorations()
                addSpacingDecoration(R.dimen.space_8)
            }
        }
    }

    fun setCustomPrice(price: Double?) {
        // Calls outside mode 3 are ignored and leave customPrice untouched.
        if (menuMode != 3) return

        customPrice = price
        // Only the first row is redrawn; other rows show the new price when they are next bound.
        notifyItemChanged(0)
    }

    private inner class MenuDetailAdapter :
        ListAdapter<OrderMenuDetailEntity, MenuDetailAdapter.MenuDetailViewHolder>(OrderMenuDetailEntity.DIFF_UTIL) {

        inner class MenuDetailViewHolder(
            private val binding: ItemReviewOrderMenuDetailBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(detail: OrderMenuDetailEntity) {
                val isModeNormal = menuMode == 0
                val isFreeOrEvoucher = menuMode == 1
                val isCustomMode = menuMode == 3
                // Same truncating zero check as in the outer row, applied to this detail line's
                // price.
                val isFreeOrEvoucher2 = detail.price.toInt() == 0

                // The voucher reward suffix appears only in mode 0, on zero-priced lines that are
                // not isCd.
                binding.textViewMenuName.text =
                    if (isFreeOrEvoucher2 && isModeNormal && !detail.isCd)
                        detail.name + "\n(${itemView.resources.getString(R.string.title_voucher_reward)})"
                    else detail.name

                // isCd lines replace the description with a plural pcs count, which makes their
                // description empty string irrelevant.
                binding.textViewMenuDescription.text =
                    if (detail.isCd) {
                        binding.textViewMenuDescription.resources.getQuantityString(
                            R.plurals.template_quantity_pcs,
                            detail.quantity,
                            detail.quantity
                        )
                    } else detail.description

                binding.textViewMenuPrice.apply {
                    // Prices are hidden in modes 1 and 3. A zero-priced non-isCd line shows the
                    // free label, while an isCd line always shows the formatted amount, even at
                    // zero.
                    visibility = if (isFreeOrEvoucher || isCustomMode) View.GONE else View.VISIBLE
                    text = if (isFreeOrEvoucher2 && !detail.isCd)
                        resources.getString(R.string.local_free)
                    else detail.price.formatRupiah()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuDetailViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemReviewOrderMenuDetailBinding.inflate(inflater, parent, false)
            return MenuDetailViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MenuDetailViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReviewOrderMenuBinding.inflate(inflater, parent, false)
        return MenuItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // Every position reports the same view type, equal to menuMode.
    override fun getItemViewType(position: Int): Int = menuMode

    companion object

}
