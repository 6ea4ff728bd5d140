package com.cymero.mobile.presentation.order.history

import app.common.result.Resource

/**
 * Error callback for the remaining rebuy failures; it posts the resource to errors with postValue.
 */
internal class SetResultHandler(val viewModel: OrderHistoryListViewModel) :
    Function1<Resource<Any>,Unit> {

    override fun invoke(res: Resource<Any>) {
        viewModel.errors.postValue(res)
    }
}
