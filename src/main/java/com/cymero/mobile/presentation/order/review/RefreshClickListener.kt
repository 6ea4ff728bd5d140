package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View

class RefreshClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity
): View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // Ignore clicks that arrive within the interval of the last handled one
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
            return
        }
        activity.onRefresh()
        // For example, with an interval of 1000 ms, a click handled at 5000 causes a click at 5600
        // to be ignored.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
