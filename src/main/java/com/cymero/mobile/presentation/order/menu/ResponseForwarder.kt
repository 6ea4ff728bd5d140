/*
 * Writes the received resource into the model's errors LiveData, which must be done on the main
 * thread.
 */
package com.cymero.mobile.presentation.order.menu

import app.common.result.Resource
import kotlin.jvm.internal.Lambda

internal class ResponseForwarder(
    private val model: OrderActivityViewModel
) : Lambda<Unit>(1), (Resource<Any>) -> Unit {

    override fun invoke(it: Resource<Any>) {
        model.errors.value = it
    }
}
