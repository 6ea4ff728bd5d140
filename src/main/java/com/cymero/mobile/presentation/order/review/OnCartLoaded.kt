/*
 * Applies a freshly loaded shopping cart to the review screen. It stores the menus, fills blank
 * address fields with defaults, copies the outlet code and order type into the view model, sets
 * the order cap, then publishes the cart. It then branches on order type: "CAT" carts request an
 * order calculation, and the others fetch promo info for that outlet.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.utils.NonBlankChecker
import com.cymero.mobile.utils.resolveOrderLimit

internal class OnCartLoaded(
    private val viewModel: ReviewOrderViewModel
) : (ShoppingCartEntity) -> Unit {
    override fun invoke(entity: ShoppingCartEntity) {
        viewModel.blocking.value = false
        viewModel.menuListValue = entity.shoppingCartMenus

        // Fall back to default address values when the cart has none
        if (!NonBlankChecker.isNonBlank(entity.zipCode)) entity.zipCode = "12810"
        if (!NonBlankChecker.isNonBlank(entity.storeAreaName)) entity.storeAreaName = "Jakarta"
        if (!NonBlankChecker.isNonBlank(entity.cityName)) entity.cityName = "Jakarta"
        if (!NonBlankChecker.isNonBlank(entity.countryName)) entity.countryName = "Indonesia"
        if (!NonBlankChecker.isNonBlank(entity.stateName)) entity.stateName = "Jakarta"

        viewModel.outletCodeValue = entity.outletCode
        viewModel.statusMessage.postValue(entity.orderType)

        // The cap is resolved from shared prefs and order type and is written onto the entity
        // before it is posted, so observers receive it.
        entity.maxOrderCapacity = resolveOrderLimit(viewModel.sharedPrefsValue, entity.orderType)
        viewModel.shoppingCartLive.postValue(entity)

        // postValue applies later on the main thread, so shoppingCartLive may still hold the
        // previous cart here. The entity is therefore passed in directly.
        viewModel.onRefreshCart(entity)

        if (entity.orderType == "CAT") {
            viewModel.requestCalculateOrderFromCart()
        } else {
            viewModel.fetchPromoInfoFor(entity.orderType, entity.outletCode)
        }
    }
}
