/*
 * Renders reward menu items in a RecyclerView list, each with an image, name, description, an add
 * button and a quantity selector. User actions go back through the three constructor callbacks.
 * ListAdapter diffs submitted lists with RewardMenuEntity.DIFF_UTIL. On each bind, whether
 * increasing is allowed comes from comparing the sum of quantities across the whole current list
 * with maxTotalQuantity. The adapter never changes an item's quantity itself: increase and
 * decrease requests only reach the callbacks.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.presentation.app.ContextComponentProvider
import app.binding.ItemOrderInstantRewardBinding

class RewardMenuAdapter(
    private val onIncreaseMenuQuantity: (RewardMenuEntity) -> Unit,
    private val onDecreaseMenuQuantity: (RewardMenuEntity) -> Unit,
    private val onThumbnailClick: (RewardMenuEntity) -> Unit,
    private val maxTotalQuantity: Int
) : ListAdapter<RewardMenuEntity, RewardMenuAdapter.MenuViewHolder>(RewardMenuEntity.DIFF_UTIL) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MenuViewHolder {
        val binding =
            ItemOrderInstantRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Example: quantities 2, 0 and 1 sum to 3, so with maxTotalQuantity 3 every row bound against
     * that list has increasing disabled.
     */
    private fun calculateTotalQuantity(): Int {
        return currentList.sumOf { it.quantity }
    }

    /**
     * An inner class, so that bind can read currentList and maxTotalQuantity from the adapter.
     */
    inner class MenuViewHolder constructor(
        private val binding: ItemOrderInstantRewardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(menu: RewardMenuEntity) {
            // Prefer the thumbnail, fall back to the full image
            val thumbnail = menu.thumbnailURL.takeIf { it.isNotBlank() }
                ?: menu.imageURL.takeIf { it.isNotBlank() }

            if (thumbnail != null) {
                // The same drawable serves as placeholder and error image, so a failed load looks
                // the same as one still in progress.
                ContextComponentProvider.fromView(binding.root)
                    .load(thumbnail)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(binding.imageViewThumbnail)
            } else {
                 ContextComponentProvider.fromView(binding.root)
                     .load(R.drawable.ic_placeholder)
                     .into(binding.imageViewThumbnail)
            }

            binding.textViewMenuName.text = menu.name
            binding.textViewMenuDescription.text = menu.description

            with(binding.quantitySelector){
                quantity = menu.quantity
                // The selector shows only once the item has a quantity, while buttonAdd shows only
                // at zero, so for any quantity of zero or more exactly one of them is visible.
                isVisible = menu.quantity > 0
                setCustomQuantityEnabled(false)
                // Enablement reflects the list total at bind time, the same check that buttonAdd
                // uses below.
                setIncreaseQuantityEnabled(calculateTotalQuantity() < maxTotalQuantity)

                // Each guard forwards the item to its callback and returns true on every tap.
                setIncreaseGuard {
                    onIncreaseMenuQuantity(menu)
                    true
                }

                setDecreaseGuard {
                    onDecreaseMenuQuantity(menu)
                    true
                }
            }

            with(binding){
                imageViewThumbnail.setOnClickListener { onThumbnailClick(menu) }

                with(buttonAdd){
                    isEnabled = calculateTotalQuantity() < maxTotalQuantity
                    isVisible = menu.quantity == 0

                    // Uses the same callback as the increase guard, so the first add and later
                    // increments reach the caller the same way.
                    setOnClickListener { onIncreaseMenuQuantity(menu) }
                }
            }
        }
    }
}
