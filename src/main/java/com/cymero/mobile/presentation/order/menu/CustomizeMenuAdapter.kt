/*
 * Lists customizable menu entries; each row shows an order number and a nested vertical list of
 * modifier dropdowns. The outer adapter inflates the rows, and the view holder builds a new
 * ModifierDropdownAdapter on each bind and submits the entry's MenuSetItem list to it. A tap on a
 * nested dropdown is passed up with the owning CustomizeMenuItem, the tapped MenuSetItem and its
 * position in the nested list.
 */
package com.cymero.mobile.presentation.order.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCustomizeMenuBinding
import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.removeAllItemDecorations
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.presentation.ordertype.OrderType
import customize.CustomizeMenuItem

class CustomizeMenuAdapter(
    private val onCustomizeMenuClick: (customize: CustomizeMenuItem, menuSetItem: MenuSetItem, pos: Int) -> Unit,
    private val orderType: OrderType
) : ListAdapter<CustomizeMenuItem, CustomizeMenuAdapter.CustomizeMenuViewHolder>(CustomizeMenuItem.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizeMenuViewHolder {
        val binding = ItemCustomizeMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CustomizeMenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomizeMenuViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class CustomizeMenuViewHolder(private val binding: ItemCustomizeMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced on every bind, so it always belongs to the item this holder shows now. It is
         * null only before the first bind.
         */
        private var modifierAdapter: ModifierDropdownAdapter? = null

        fun bind(customize: CustomizeMenuItem) {
            with(binding) {
                orderNumberText.apply {
                    // For catering orders the number is set to GONE, so it takes up no space;
                    // every other order type shows it.
                    visibility =
                        if (orderType is OrderType.CateringOrderType) View.GONE else View.VISIBLE
                    text = resources.getString(
                        R.string.ordermenu_customize_1qty_idle_ordernumber,
                        customize.index
                    )
                }
            }
            // Setup must run first, because submitModifiers goes through the nullable adapter and
            // would submit nothing on a first bind.
            setupRecyclerViewModifier(customize)
            submitModifiers(customize.items)
        }

        private fun setupRecyclerViewModifier(customize: CustomizeMenuItem) {
            // The lambda captures this bind's customize. A recycled holder therefore reports the
            // item it now shows, not an earlier one.
            modifierAdapter =
                ModifierDropdownAdapter(
                    onMenuSetItemClick = { menuSetItem, position ->
                        onCustomizeMenuClick(customize, menuSetItem, position)
                    },
                    orderType = orderType,
                )
            with(binding.dropdownItemsList) {
                layoutManager = verticalLayoutManager()
                adapter = modifierAdapter
                itemAnimator = null
                // This runs on every bind, so decorations are cleared first. Otherwise spacing
                // would pile up each time the holder is reused.
                removeAllItemDecorations()
                addSpacingDecoration(R.dimen.space_16)
            }
        }

        private fun submitModifiers(list: List<MenuSetItem>) = modifierAdapter?.submitList(list)

    }
}
