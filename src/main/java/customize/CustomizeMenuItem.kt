package customize

import androidx.recyclerview.widget.DiffUtil
import com.cymero.mobile.domain.menu.entity.MenuSetItem

/**
 * One row of the customize screen: the set items of one unit of the menu. index counts the units
 * from 1, as the row shows it.
 */
data class CustomizeMenuItem(
    val index: Int,
    val items: List<MenuSetItem>
) {
    companion object {
        /**
         * One row per unit, in order.
         */
        fun createItems(menuSetItems: List<List<MenuSetItem>>): List<CustomizeMenuItem> =
            menuSetItems.mapIndexed { position, items -> CustomizeMenuItem(position + 1, items) }

        val DIFF_UTIL = object : DiffUtil.ItemCallback<CustomizeMenuItem>() {
            override fun areItemsTheSame(oldItem: CustomizeMenuItem, newItem: CustomizeMenuItem) =
                oldItem.index == newItem.index

            override fun areContentsTheSame(oldItem: CustomizeMenuItem, newItem: CustomizeMenuItem) =
                oldItem == newItem
        }
    }
}
