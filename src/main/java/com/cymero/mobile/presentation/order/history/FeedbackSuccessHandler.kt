/*
 * Success callback for feedback submission: it stamps the entity's isSubmitRating flag, clears the
 * view model's loading flag, then publishes the entity.
 */
package com.cymero.mobile.presentation.order.history

import com.cymero.mobile.domain.order.entity.FeedbackEntity

class FeedbackSuccessHandler(val isSubmitRating: Boolean,val viewModel: OrderHistoryListViewModel) :
  Function1<FeedbackEntity, Unit> {

  override fun invoke(it: FeedbackEntity) {
    it.isSubmitRating = isSubmitRating
    viewModel.loadingLiveData.postValue(false)
    viewModel.feedbackLiveData.value = it
  }
}
