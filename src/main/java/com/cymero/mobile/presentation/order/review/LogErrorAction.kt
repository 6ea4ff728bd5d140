package com.cymero.mobile.presentation.order.review

import kh.a_2

class LogErrorAction(
    private val modal: ReviewOrderViewModel
) : (Throwable) -> Unit {

    /**
     * Logs the throwable, then clears blocking so it does not stay true after a failure.
     */
    override fun invoke(throwable: Throwable) {
        a_2.a.d(throwable)
        modal.blocking.m(false)
    }
}
