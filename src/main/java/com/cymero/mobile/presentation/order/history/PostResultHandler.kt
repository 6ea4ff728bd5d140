package com.cymero.mobile.presentation.order.history

import app.common.result.Resource

/**
 * Error callback that sets the resource on the view model's errors synchronously through setValue.
 */
internal class PostResultHandler(val viewModel: OrderHistoryListViewModel) :
    Function1<Resource<Any>,Unit> {

    override fun invoke(res: Resource<Any>) {
        viewModel.errors.value = res
    }
}
