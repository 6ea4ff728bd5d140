/*
 * A callback that posts each Resource it receives to the given view model's errors.
 */
package com.cymero.mobile.presentation.order.finddriver

import app.common.result.Resource

internal class ResultHandler(
    private val viewModel: DriverNotFoundViewModel
) : (Resource<Any>) -> Unit {
    override fun invoke(res: Resource<Any>) {
        viewModel.errors.postValue(res)
    }
}
