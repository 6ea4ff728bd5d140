/*
 * Casts the received value to Boolean; a value of any other type throws ClassCastException.
 */
package com.cymero.mobile.presentation.order.review

private class BooleanHandler : (Any) -> Unit {
    override fun invoke(show: Any) {
        val isEnabled = show as Boolean
    }
}
