/*
 * Calls the activity's onPriceRecalculated on click and drops clicks arriving within interval
 * milliseconds of the last accepted one.
 */
package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View

private class PriceRecalculatedClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        activity.onPriceRecalculated()
        // The stamp is taken after the call, so time spent in the call does not count toward the
        // interval.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
