/*
 * On subscription, sets blocking to true; LogErrorAction and OpenCustomizeMenuAction set it back
 * to false.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

class ShowMainLoadingAction(
    private val model: ReviewOrderViewModel
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        model.blocking.value = true
    }
}
