/*
 * Converts a set-item response into a list of domain MenuSetItem objects, one for each entry in
 * menuSetItems. Each entry's modifiers go through mapModifier. Nullable response fields are
 * replaced with defaults such as 0, false or an empty string.
 */
package menu.mapper

import com.cymero.mobile.data.menu.entity.MenuSetItemResponse
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.Modifier
import request.RequestMapper

object MenuSetItemMapper : RequestMapper<MenuSetItemResponse, List<MenuSetItem>>() {

    /**
     * Price defaults to 0.0, the item code to an empty string and isCd to false. Name and
     * description are copied as they are and may stay null.
     */
    private fun mapModifier(modifiers: MenuSetItemResponse.Modifiers): Modifier {
        val modifier = Modifier()
        modifier.price = modifiers.price ?: 0.0
        modifier.name = modifiers.name
        modifier.description = modifiers.description
        modifier.modifierItemCode = modifiers.modifierItemCode ?: ""
        modifier.isCd = modifiers.isCd ?: false
        return modifier
    }

    override fun doMap(oldItem: MenuSetItemResponse): List<MenuSetItem> {
        val menuSetItemList = ArrayList<MenuSetItem>()
        // A null menuSetItems list gives an empty result, not an error.
        oldItem.menuSetItems?.forEach {
            val menuSetItem = MenuSetItem()
            menuSetItem.quantity = it.quantity ?: 0
            menuSetItem.name = it.name ?: ""
            menuSetItem.menuSetItemCode = it.menuSetItemCode ?: ""
            menuSetItem.description = it.description ?: ""
            menuSetItem.modifierGroupCode = it.modifierGroupCode ?: ""

            // Modifiers are replaced only when the response carries a list; otherwise the new item
            // keeps whatever modifiers it was created with.
            it.modifiers?.let { listModifier ->
                menuSetItem.modifiers.clear()
                val modifiers = listModifier.map { modifiers -> mapModifier(modifiers) }
                menuSetItem.modifiers.addAll(modifiers)
            }

            menuSetItemList.add(menuSetItem)
        }
        return menuSetItemList
    }
}
