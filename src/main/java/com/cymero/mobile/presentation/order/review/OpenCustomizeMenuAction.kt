/*
 * Given a cart item id, clears blocking and publishes a copy of the stored event carrying that
 * menuId; the stored event is not changed.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.OpenCustomizeMenuEvent

class OpenCustomizeMenuAction(
    private val model: ReviewOrderViewModel,
    private val event: OpenCustomizeMenuEvent
) : (Long) -> Unit {

    override fun invoke(menuId: Long) {
        model.blocking.value = false
        model.openCustomizeEventLive.setValue(event.copy(menuId = menuId))
    }
}
