/*
 * Renders each MenuSetItem as a full-width Dropdown created in code, showing the name and price of
 * its chosen modifier. Dropdowns are disabled for catering orders. A tap passes the item and its
 * current adapter position to onMenuSetItemClick, and repeat taps within one second are ignored.
 */
package com.cymero.mobile.presentation.order.menu

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.presentation.component.Dropdown
import com.cymero.mobile.presentation.ordertype.OrderType

class ModifierDropdownAdapter(
    private val onMenuSetItemClick: (menuSetItem: MenuSetItem, pos: Int) -> Unit,
    private val orderType: OrderType,
) : ListAdapter<MenuSetItem, ModifierDropdownAdapter.ModifierDropdownViewHolder>(MenuSetItem.DIFF_UTIL) {

    override fun onBindViewHolder(holder: ModifierDropdownViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifierDropdownViewHolder {
        return ModifierDropdownViewHolder(
            Dropdown(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    inner class ModifierDropdownViewHolder(private val dropdown: Dropdown) :
        RecyclerView.ViewHolder(dropdown) {

        fun bind(item: MenuSetItem, position: Int) {
            // Takes the modifier whose code matches menuSetItemCode, otherwise the first one. It
            // is null for an empty list, which leaves the text empty.
            val selectedModifier =
                item.modifiers.find { item.menuSetItemCode == it.modifierItemCode }
                    ?: item.modifiers.firstOrNull()

            // A blank original code marks the item as still on its default choice, which selects
            // the first of the two colors below.
            val isDefaultSelected = item.originalItemCode.isBlank()

            dropdown.apply {
                isEnabled = orderType !is OrderType.CateringOrderType
                textEllipsize = TextUtils.TruncateAt.MIDDLE
                text = selectedModifier?.getNameWithPrice() ?: ""
                setTextColor(if (isDefaultSelected) R.color.gray_a8a8a8 else R.color.gray_4d4d4d)
                setOnClickListener(object : View.OnClickListener {
                    // Kept per listener, and each bind sets a new listener, so rebinding resets
                    // the throttle.
                    private var lastClickTime: Long = 0
                    override fun onClick(v: View) {
                        // Uses monotonic time. After an accepted tap at 5000 ms, a tap at 5600 ms
                        // is dropped and one at 6100 ms passes.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return
                        }
                        // Read at click time, since the bound position can go stale after inserts
                        // or removals. NO_POSITION, as for a holder being removed, drops the tap.
                        val currentPosition = bindingAdapterPosition
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return
                        }
                        onMenuSetItemClick(item, currentPosition)
                        // Set only after an accepted tap, so ignored taps do not extend the
                        // window.
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                })
            }
        }

    }
}
