/*
 * Accepts a boolean result and discards it, for calls that require a consumer.
 */
package com.cymero.mobile.presentation.order.menu

import kotlin.jvm.internal.Lambda

class FlagConsumer : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // The result is ignored.
    }
}
