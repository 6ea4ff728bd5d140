/*
 * Publishes each Resource it receives to the model's errors LiveData, whatever its state.
 */
package com.cymero.mobile.presentation.order.review

import app.common.result.Resource

class PostResultAction(
    private val model: ReviewOrderViewModel
) : (Resource<Any>) -> Unit {

    override fun invoke(resource: Resource<Any>) {
        model.errors.value = resource
    }
}
