/*
 * Stores a resource in the model's errors. MenuErrorHandler passes this forwarder to
 * handleException.
 */
package com.cymero.mobile.presentation.order.menu

import app.common.result.Resource
import kotlin.jvm.internal.Lambda

internal class TokenResultForwarder(
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (Resource<Any>) -> Unit {

    override fun invoke(it: Resource<Any>) {
        model.errors.value = it
    }
}
