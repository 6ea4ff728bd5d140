/*
 * Adapts a Kotlin lambda into an RxJava Consumer that calls it per value.
 */
package com.cymero.mobile.extension

import io.reactivex.functions.Consumer
import androidx.annotation.Keep

@Keep
class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }

}
