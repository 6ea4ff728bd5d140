/*
 * Click listener that opens the order detail bottom sheet for the order id carried in the
 * activity's intent, accepting at most one click per interval milliseconds.
 */
package com.cymero.mobile.presentation.order.detail

import android.os.SystemClock
import android.view.View
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.showOrderDetailBottomSheet

class ThrottledTicketClickListener(
    private val interval: Long,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) return
        // The id is read from the intent on each accepted click and is not cached.
        activity.showOrderDetailBottomSheet(orderId = activity.intent.getOrderId())
        lastClickTime = SystemClock.elapsedRealtime()
    }

}
