/*
 * Logs any throwable through Timber and clears the blocking flag that ShowMainLoadingAction sets.
 */
package com.cymero.mobile.presentation.order.review

import timber.log.Timber

class LogErrorAction(
    private val modal: ReviewOrderViewModel
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        modal.blocking.value = false
    }
}
