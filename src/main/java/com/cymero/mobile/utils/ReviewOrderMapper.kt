/*
 * Turns menu set items and reward entities into parts of a review-order request. Set items map
 * field for field. Rewards become order lines without set items, or voucher lines that carry their
 * own set items. Each function maps its input list in order, so an empty list gives an empty
 * result. toVoucherLines is the exception: it keeps only the first line for each menu item code.
 */
package com.cymero.mobile.utils

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.order.entity.RewardMenuEntity

object ReviewOrderMapper {
    fun toSetItems(items: List<MenuSetItem>): List<ReviewOrderRequestData.SetItem> {
        return items.map {
            ReviewOrderRequestData.SetItem(
                menuItemCode = it.menuSetItemCode,
                modifierGroupCode = it.modifierGroupCode,
                originalItemCode = it.originalItemCode,
                quantity = it.quantity
            )
        }
    }

    /**
     * Builds the same SetItem fields from the same sources as toSetItems.
     */
    fun toSetItemRequests(items: List<MenuSetItem>): List<ReviewOrderRequestData.SetItem> {
        return items.map {
            ReviewOrderRequestData.SetItem(
                menuItemCode = it.menuSetItemCode,
                modifierGroupCode = it.modifierGroupCode,
                originalItemCode = it.originalItemCode,
                quantity = it.quantity
            )
        }
    }

    fun toOrderLines(rewards: List<RewardMenuEntity>): List<ReviewOrderRequestData.OrderLine> {
        return rewards.map {
            // Quantity comes from the reward, but setItems is always empty, even when the reward
            // has items.
            ReviewOrderRequestData.OrderLine(
                menuGroupCode = it.menuGroupCode,
                menuItemCode = it.code,
                quantity = it.quantity,
                description = it.description,
                setItems = emptyList()
            )
        }
    }

    fun toVoucherLines(items: List<RewardMenuEntity>): List<ReviewOrderRequestData.VoucherLine> {
        return items
            .map { item ->
                ReviewOrderRequestData.VoucherLine(
                    quantity = 1,
                    menuGroupCode = item.menuGroupCode,
                    menuItemCode = item.code,
                    description = item.description,
                    setItems = item.items.map { set ->
                        ReviewOrderRequestData.SetItem(
                            menuItemCode = set.menuSetItemCode.toString(),
                            modifierGroupCode = set.modifierGroupCode.toString(),
                            quantity = set.quantity
                        )
                    }
                )
            }
            .distinctBy { it.menuItemCode }
    }
}
