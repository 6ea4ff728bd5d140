package com.cymero.mobile.extension

import kf.a_2

/**
 * A shared stateless a_2 whose run does nothing.
 */
object NoOpRunnable : a_2 {
    override fun run() {
        /* no-op */
    }
}
