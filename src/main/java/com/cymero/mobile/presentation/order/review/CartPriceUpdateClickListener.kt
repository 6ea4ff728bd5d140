/*
 * Calls the activity's showCartPriceUpdate on click and drops any click that arrives within
 * interval milliseconds of the last accepted one.
 */
package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View

private class CartPriceUpdateClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        activity.showCartPriceUpdate()
        // Stamped after the action returns.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
