/*
 * Maps an unavailable menu entity to its menuItemName; the type fits joinToString's transform
 * parameter.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.menu.entity.UnavailableMenuEntity

private object UnavailableMenuNameMapper : (UnavailableMenuEntity) -> CharSequence {
    override fun invoke(menu: UnavailableMenuEntity): CharSequence = menu.menuItemName
}
