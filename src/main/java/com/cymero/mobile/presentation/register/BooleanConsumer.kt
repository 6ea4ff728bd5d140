/*
 * Rx consumer that casts each received value to Boolean, then discards it.
 */
package com.cymero.mobile.presentation.register

import io.reactivex.functions.Consumer

class BooleanConsumer<T> : Consumer<Any?> {
    override fun accept(t: Any?) {
        t as Boolean
    }
}
