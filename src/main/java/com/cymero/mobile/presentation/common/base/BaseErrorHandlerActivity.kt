/*
 * Binds an activity to a lazily created view model: onCreate builds the error delegate, observes
 * the view model's progress, blocking and error LiveData, then calls onInitialize; retry callbacks
 * come back through onRetry, which does nothing unless overridden.
 */
package com.cymero.mobile.presentation.common.base

import android.os.Bundle
import app.common.result.Resource

abstract class BaseErrorHandlerActivity<T : BaseViewModel> : BaseActivity(),
    ErrorHandlerDelegate.RetryListener {

    private lateinit var errorHandlerDelegate: ErrorHandlerDelegate

    protected abstract fun createViewModel(): T

    val viewModel: T by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before observeViewModel, because the errors observer reads the lateinit
        // delegate.
        init()
        observeViewModel()
        viewModel.onInitialize()
    }

    private fun init() {
        errorHandlerDelegate = ErrorHandlerDelegate(this, this)
    }

    protected open fun observeViewModel() {
        viewModel.progress.observe(this, NonNullObserver { showLoading(it) })
        viewModel.blocking.observe(this, NonNullObserver { showLoading(it, true) })
        viewModel.errors.observe(this, NonNullObserver { data -> errorHandlerDelegate.handleError(data) })
    }

    override fun onRetry(data: Resource<Any>) {}
}
