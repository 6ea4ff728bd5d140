/*
 * Adapts a Resource callback that posts each received value to the view model's errors LiveData.
 */
package com.cymero.mobile.presentation.register

import app.common.result.Resource

internal class RegisterErrorForwarder(private val viewModel: RegisterViewModel) : (Resource<Any>) -> Unit {
    override fun invoke(it: Resource<Any>) {
        viewModel.errors.postValue(it)
    }
}
