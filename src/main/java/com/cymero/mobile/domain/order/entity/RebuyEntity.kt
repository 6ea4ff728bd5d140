package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep as Keep2

/**
 * Every field is nullable, so callers must handle each being absent.
 */
@Keep2
data class RebuyEntity(
		val order: OrderDetailEntity?,
		val rebuyValidation: RebuyValidationEntity?,
		val unavailableMenus: Map<String, String>?
) {
	@Keep2
	data class RebuyValidationEntity(
			val outletCode: String,
			val storeOpenSchedule: Boolean,
			val deliverySchedule: Boolean,
			val invalidOrder: Boolean
	)
}
