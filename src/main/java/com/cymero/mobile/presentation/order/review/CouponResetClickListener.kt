package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View

class CouponResetClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity
): View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // Ignore clicks that arrive within the interval of the last handled one
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
            return
        }
        activity.onCouponReset()
        // The time is stamped after onCouponReset returns, so the interval counts from when the
        // reset call finishes.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
