package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View

class CartEmptiedClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity
): View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // Ignore clicks that arrive within the interval of the last handled one
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
            return
        }
        activity.onCartEmptied()
        // The time is set only for handled clicks, so ignored clicks never extend the quiet
        // interval.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
