/*
 * Carries the unavailable menus text together with the order detail it belongs to.
 */
package app.order2

import com.cymero.mobile.domain.order.entity.OrderDetailEntity

internal data class UnavailableMenuDialogEvent(
    val unavailableMenus: String,
    val orderDetail: OrderDetailEntity
)
