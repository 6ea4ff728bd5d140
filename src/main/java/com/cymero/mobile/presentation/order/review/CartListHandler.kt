/*
 * Casts the received value to List<*>, leaving element types unchecked; a non-list throws.
 */
package com.cymero.mobile.presentation.order.review

private class CartListHandler : (Any) -> Unit {
    override fun invoke(items: Any) {
        val menus = items as List<*>
    }
}
