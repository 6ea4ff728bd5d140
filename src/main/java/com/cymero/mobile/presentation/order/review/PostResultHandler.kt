package com.cymero.mobile.presentation.order.review

import app.common.result.Resource

/**
 * Forwards every Resource unchanged to getErrors, whatever its status.
 */
internal class PostResultHandler(val reviewOrderViewModel: ReviewOrderViewModel) : (Resource<Any>) -> Unit {
    override fun invoke(it: Resource<Any>) {
        reviewOrderViewModel.getErrors.setValue(it)
    }
}
