/*
 * Subscribe hook that sets userVouchersLive to true. The disposable is ignored, and OnLoadError
 * and OnMenuItemSelected later set it false.
 */
package com.cymero.mobile.presentation.order.review

import io.reactivex.disposables.Disposable

internal class ShowLoading(
    private val viewModel: ReviewOrderViewModel
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.userVouchersLive.value = true
    }
}
