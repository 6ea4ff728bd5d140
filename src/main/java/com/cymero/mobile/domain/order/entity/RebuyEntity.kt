/*
 * Holds a rebuy result: an optional past order, validation flags, and a nullable map of
 * unavailable menus.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
data class RebuyEntity(
		val order: OrderDetailEntity?,
		val rebuyValidation: RebuyValidationEntity?,
		val unavailableMenus: Map<String, String>?
) {
	@Keep
	data class RebuyValidationEntity(
			val outletCode: String,
			val storeOpenSchedule: Boolean,
			val deliverySchedule: Boolean,
			val invalidOrder: Boolean
	)
}
