/*
 * Handles a changed cart line. It either clears the whole cart or updates or removes just that
 * item, depending on order type and catering flags.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

internal class OnMenuItemSelected(
    private val viewModel: ReviewOrderViewModel
) : (MenuEntity) -> Unit {
    override fun invoke(entity: MenuEntity) {
        viewModel.userVouchersLive.value = false

        val menuOrderType = viewModel.statusLive.value as String?
        val shoppingCartEntity = viewModel.shoppingCartLive.value as ShoppingCartEntity?

        val menu = shoppingCartEntity?.shoppingCartMenus?.firstOrNull {
            it.menuItemCode == entity.menuItemCode && it.menuGroupCode == entity.menuGroupCode
        }
        // Example: the cart copy has isFirstMenuCatering true and the incoming entity has false,
        // so this is true. A null cart or no matching line gives false.
        val menuCatering = menu?.isFirstMenuCatering == true && !entity.isFirstMenuCatering

        if (menuOrderType == "CAT" && menuCatering) {
            viewModel.clearCart()
        } else {
            // A quantity of zero or below removes the item instead of updating it.
            if (entity.quantity > 0) viewModel.updateMenuItem(entity)
            else viewModel.removeMenu(entity)
        }
    }
}
