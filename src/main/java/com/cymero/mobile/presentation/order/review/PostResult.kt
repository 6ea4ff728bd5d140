/*
 * Forwards each result resource into the view model's postResult with setValue, so it must be
 * called on the main thread.
 */
package com.cymero.mobile.presentation.order.review

import app.common.result.Resource

internal class PostResult(
    private val viewModel: ReviewOrderViewModel
) : (Resource<Any>) -> Unit {
    override fun invoke(it: Resource<Any>) = viewModel.postResult.setValue(it)
}
