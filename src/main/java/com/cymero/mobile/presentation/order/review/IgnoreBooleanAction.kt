/*
 * Discards a value after casting it to Boolean, which throws on null or any other type.
 */
package com.cymero.mobile.presentation.order.review

class IgnoreBooleanAction : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        value as Boolean
    }
}
