package com.cymero.mobile.presentation.order.review

import logging.Logger2

internal class OnLoadError(
    private val viewModel: ReviewOrderViewModel
) : (Throwable) -> Unit {
    /**
     * Clears userVouchersLive and passes the error to Logger2. Nothing is rethrown.
     */
    override fun invoke(e: Throwable) {
        viewModel.userVouchersLive.value = false
        Logger2.d(e)
    }
}
