/*
 * Builds a delivery price request from a shopping cart through the one public entry point, filling
 * order lines, voucher lines and the delivery address from that same cart. Order lines cover the
 * priced menus, and the first voucher is added as one extra line. Each menu's set items come from
 * its rebuy items, from its merged custom selections, or from its original set items repeated once
 * per quantity, in that order of precedence.
 */
package com.cymero.mobile.utils

import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.data.order.entity.SetItems
import com.cymero.mobile.domain.menu.entity.MenuEntity
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity

object DeliveryPriceMapper {

    fun toDeliveryPriceRequest(
        deliveryType: String,
        cart: ShoppingCartEntity,
    ): GetDeliveryPriceRequest =
        GetDeliveryPriceRequest(
            data = GetDeliveryPriceRequest.Data(
                outletCode = cart.outletCode,
                deliveryType = deliveryType,
                orderLines = toOrderLines(cart),
                orderType = cart.orderType,
                voucherLines = toVoucherLines(cart),
                deliveryAddress = toDeliveryAddress(cart),
            )
        )

    /**
     * Menus priced at 0.0 or less are dropped. subtotal is read right after updateMenuTotal
     * returns, so only an amount passed to the callback during that call is used; otherwise it is
     * sent as 0.0.
     */
    private fun toOrderLines(cart: ShoppingCartEntity): List<ReviewOrderRequestData.OrderLine> {
        val orderLines = cart.shoppingCartMenus
            .filter { it.price > 0.0 }
            .map { shoppingCartMenu ->
                var subtotal = 0.0
                MenuSetUtils().updateMenuTotal(shoppingCartMenu) { amount -> subtotal = amount }
                ReviewOrderRequestData.OrderLine(
                    isCustomized = shoppingCartMenu.isCustomActive,
                    menuGroupCode = shoppingCartMenu.menuGroupCode,
                    menuItemCode = shoppingCartMenu.menuItemCode,
                    quantity = shoppingCartMenu.quantity,
                    setItems = toSetItems(shoppingCartMenu),
                    description = shoppingCartMenu.description,
                    price = shoppingCartMenu.price,
                    subTotal = subtotal,
                    isMenuSet = shoppingCartMenu.isMenuSet,
                    name = shoppingCartMenu.name,
                    cdPrice = shoppingCartMenu.cdPrice,
                )
            }
            .toMutableList()

        // Only the first voucher becomes an order line, with quantity 1, although toVoucherLines
        // maps every voucher.
        cart.voucherLines.firstOrNull()?.let { voucherMenu ->
            orderLines.add(
                ReviewOrderRequestData.OrderLine(
                    menuGroupCode = voucherMenu.menuGroupCode,
                    menuItemCode = voucherMenu.code,
                    quantity = 1
                )
            )
        }
        return orderLines
    }

    /**
     * In the default branch the items are repeated rather than merged. Quantity 2 with original
     * items [A, B] gives [A, B, A, B], each keeping its own quantity.
     */
    private fun toSetItems(menuEntity: MenuEntity): List<ReviewOrderRequestData.SetItem> {
        val setItems = when {
            menuEntity.reBuyMenuSetItems.isNotEmpty() -> menuEntity.reBuyMenuSetItems
            // The custom selections are nested lists, so they are flattened into one list before
            // duplicates are merged.
            menuEntity.isCustomActive -> mergeSetItems(menuEntity.customMenuSetItems.flatten())
            else -> mutableListOf<MenuSetItem>().apply {
                repeat(menuEntity.quantity) {
                    addAll(menuEntity.originalMenuSetItems)
                }
            }
        }
        return setItems.map { setItem ->
            ReviewOrderRequestData.SetItem(
                menuItemCode = setItem.menuSetItemCode,
                modifierGroupCode = setItem.modifierGroupCode,
                originalItemCode = setItem.originalItemCode,
                quantity = setItem.quantity,
            )
        }
    }

    /**
     * Items with equal menuSetItemCode and originalItemCode are combined by summing quantities,
     * keeping first-seen order. [A/x q1, A/x q2, B q1] becomes [A/x q3, B q1]. Each first
     * occurrence is stored as a new MenuSetItem, so the += on existing changes that instance and
     * not the item passed in.
     */
    private fun mergeSetItems(items: List<MenuSetItem>): List<MenuSetItem> {
        val merged = mutableListOf<MenuSetItem>()
        items.forEach { item ->
            if (merged.isEmpty()) {
                merged.add(copyMenuSetItem(item))
            } else {
                val existing = merged.firstOrNull { candidate ->
                    candidate.menuSetItemCode == item.menuSetItemCode &&
                        candidate.originalItemCode == item.originalItemCode
                }
                if (existing != null) {
                    existing.quantity += item.quantity
                } else {
                    merged.add(copyMenuSetItem(item))
                }
            }
        }
        return merged
    }

    private fun copyMenuSetItem(item: MenuSetItem): MenuSetItem =
        MenuSetItem(
            quantity = item.quantity,
            name = item.name,
            price = item.price,
            menuSetItemCode = item.menuSetItemCode,
            originalItemCode = item.originalItemCode,
            description = item.description,
            modifierGroupCode = item.modifierGroupCode,
            isCd = item.isCd,
            modifiers = item.modifiers,
        )

    /**
     * Every voucher becomes a line with quantity 1, and null set-item codes are sent as empty
     * strings.
     */
    private fun toVoucherLines(cart: ShoppingCartEntity): List<ReviewOrderRequestData.VoucherLine> =
        cart.voucherLines.map { item ->
            ReviewOrderRequestData.VoucherLine(
                quantity = 1,
                setItems = item.items.map { setItem: SetItems ->
                    ReviewOrderRequestData.SetItem(
                        menuItemCode = setItem.menuItemCode.orEmpty(),
                        modifierGroupCode = setItem.modifierGroupCode.orEmpty(),
                        quantity = setItem.quantity,
                    )
                },
                menuGroupCode = item.menuGroupCode,
                menuItemCode = item.code,
            )
        }

    /**
     * The cart's latitude and longitude are passed as they are, with none of the
     * default-coordinate fallback used in AppUtils.
     */
    private fun toDeliveryAddress(cart: ShoppingCartEntity): ReviewOrderRequestData.DeliveryAddress =
        ReviewOrderRequestData.DeliveryAddress(
            address = cart.deliveryAddress,
            geolocation = ReviewOrderRequestData.Geolocation(
                latitude = cart.latitude,
                longitude = cart.longitude,
            ),
            notes = cart.note,
            zipCode = cart.zipCode,
            areaName = cart.storeAreaName,
            cityName = cart.cityName,
            countryName = cart.countryName,
            stateName = cart.stateName,
            name = cart.deliveryAddressName,
            plateNumber = cart.deliveryPlateNumber,
        )
}
