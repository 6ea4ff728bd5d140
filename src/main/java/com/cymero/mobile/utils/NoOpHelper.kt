package com.cymero.mobile.utils

object NoOpHelper {
    /**
     * Shared empty action for places that need a callback but have nothing to do.
     */
    fun noOp() {
        // Do nothing
    }
}
