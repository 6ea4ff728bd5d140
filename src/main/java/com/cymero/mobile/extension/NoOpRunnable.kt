package com.cymero.mobile.extension

import io.reactivex.functions.Action

/**
 * A shared stateless Action whose run does nothing.
 */
object NoOpRunnable : Action {
    override fun run() {
        /* no-op */
    }
}
