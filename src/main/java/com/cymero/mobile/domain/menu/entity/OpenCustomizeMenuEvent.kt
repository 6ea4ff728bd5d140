/*
 * Models, as a closed set of events, the quantity action that opens menu customization. Each
 * subtype carries a menu id and a flag saying whether set items are reset. The subtypes are plain
 * classes rather than data classes, so an abstract copy lets callers change either field on any
 * event while keeping its subtype. A menu id of -1 marks the id as not yet set.
 */
package com.cymero.mobile.domain.menu.entity

import androidx.annotation.Keep

@Keep
sealed class OpenCustomizeMenuEvent(
    val menuId: Long,
    val isResetMenuSetItems: Boolean
) {
    /**
     * The defaults take the current values, so copy(menuId = 5) keeps the reset flag unchanged.
     */
    abstract fun copy(
        menuId: Long = this.menuId,
        isResetMenuSetItems: Boolean = this.isResetMenuSetItems
    ): OpenCustomizeMenuEvent

    @Keep
    class IncreaseQuantity(
        menuId: Long = UNSET_MENU_ID,
        isResetMenuSetItems: Boolean = false
    ) : OpenCustomizeMenuEvent(menuId, isResetMenuSetItems) {
        override fun copy(menuId: Long, isResetMenuSetItems: Boolean): IncreaseQuantity =
            IncreaseQuantity(menuId, isResetMenuSetItems)
    }

    @Keep
    class DecreaseQuantity(
        menuId: Long = UNSET_MENU_ID,
        isResetMenuSetItems: Boolean = false
    ) : OpenCustomizeMenuEvent(menuId, isResetMenuSetItems) {
        override fun copy(menuId: Long, isResetMenuSetItems: Boolean): DecreaseQuantity =
            DecreaseQuantity(menuId, isResetMenuSetItems)
    }

    /**
     * This is the only variant that carries a quantity, and the only one whose reset flag defaults
     * to true.
     */
    @Keep
    class CustomQuantity(
        menuId: Long = UNSET_MENU_ID,
        val quantity: Int,
        isResetMenuSetItems: Boolean = true
    ) : OpenCustomizeMenuEvent(menuId, isResetMenuSetItems) {
        /**
         * Quantity is not a copy parameter, so it is always carried over from this instance.
         */
        override fun copy(menuId: Long, isResetMenuSetItems: Boolean): CustomQuantity =
            CustomQuantity(menuId, quantity, isResetMenuSetItems)
    }

    @Keep
    class Unchanged(
        menuId: Long = UNSET_MENU_ID,
        isResetMenuSetItems: Boolean = false
    ) : OpenCustomizeMenuEvent(menuId, isResetMenuSetItems) {
        override fun copy(menuId: Long, isResetMenuSetItems: Boolean): Unchanged =
            Unchanged(menuId, isResetMenuSetItems)
    }

    @Keep
    companion object {
        private const val UNSET_MENU_ID = -1L
    }
}
