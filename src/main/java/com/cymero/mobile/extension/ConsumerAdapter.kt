package com.cymero.mobile.extension

import kf.e_2
import tf.k_2

@k_2
class ConsumerAdapter<T>(private val function: (T?) -> Unit) : e_2<T> {
    override fun accept(t: T?) {
        function(t)
    }

}
