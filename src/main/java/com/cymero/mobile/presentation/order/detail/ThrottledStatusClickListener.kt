package com.cymero.mobile.presentation.order.detail

import android.os.SystemClock
import android.view.View
import app.result.Outcome

/**
 * Click listener that branches on the view model's current action items outcome: Success requests
 * contact and Failure requests catering service, throttled by interval.
 */
class ThrottledStatusClickListener(
    private val interval: Long,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) return

        // If the value is null or neither Success nor Failure, no handler runs, yet lastClickTime
        // is still refreshed.
        val actionItem = activity.viewModel.actionItemsLiveData.value
        if (actionItem is Outcome.Success) {
            activity.onContactRequested()
        } else if (actionItem is Outcome.Failure) {
            activity.onCateringServiceRequested()
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
