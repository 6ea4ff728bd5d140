/*
 * Subscribe hook that raises the blocking flag, which handlers such as OnCartLoaded and
 * OnCartError lower again. The disposable is unused.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class ShowLoadingOnSubscribe(
    private val viewModel: ReviewOrderViewModel
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.blocking.value = true
    }
}
