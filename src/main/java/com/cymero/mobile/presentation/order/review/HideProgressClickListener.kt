/*
 * On click, calls showLoading(false) on the activity and ignores clicks that come sooner than
 * interval milliseconds after the last accepted one.
 */
package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View

private class HideProgressClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity,
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click passes once elapsedRealtime reaches interval.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        activity.showLoading(false)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
