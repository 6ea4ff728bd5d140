package com.cymero.mobile.presentation.order.review

import app.common.result.Resource

/**
 * Forwards every Resource unchanged to errors, whatever its status.
 */
internal class PostResultHandler(val reviewOrderViewModel: ReviewOrderViewModel) : (Resource<Any>) -> Unit {
    override fun invoke(it: Resource<Any>) {
        reviewOrderViewModel.errors.setValue(it)
    }
}
