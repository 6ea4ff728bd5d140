package com.cymero.mobile.presentation.order.history

import app.common.result.Resource

/**
 * Error callback for feedback submission that posts the resource to the view model's errors.
 */
internal class SetFeedbackResultHandler(val viewModel: OrderHistoryListViewModel) :
  Function1<Resource<Any>,Unit> {

  override fun invoke(res: Resource<Any>) {
    viewModel.errors.postValue(res)
  }
}
