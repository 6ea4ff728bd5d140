package com.cymero.mobile.extension

import io.reactivex.functions.Consumer
import androidx.annotation.Keep as k_2

@k_2
class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }

}
