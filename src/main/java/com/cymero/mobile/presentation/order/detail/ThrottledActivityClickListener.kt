package com.cymero.mobile.presentation.order.detail

import android.os.SystemClock
import android.view.View

class ThrottledActivityClickListener (
    private val interval: Long,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Rejects clicks within interval ms of the last accepted one. The timestamp is refreshed
        // after handleOrderAction returns.
        if (currentTime - lastClickTime < interval) return
        activity.handleOrderAction()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
