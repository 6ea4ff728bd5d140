package com.cymero.mobile.presentation.order.review

import logging.AppLogger

internal class OnLoadError(
    private val viewModel: ReviewOrderViewModel
) : (Throwable) -> Unit {
    /**
     * Clears userVouchersLive and passes the error to AppLogger. Nothing is rethrown.
     */
    override fun invoke(e: Throwable) {
        viewModel.userVouchersLive.value = false
        AppLogger.d(e)
    }
}
