package com.cymero.mobile.presentation.register

import functions.SuccessConsumer

class BooleanConsumer<T> : SuccessConsumer {
    override fun accept(t: Any?) {
        t as Boolean
    }
}
