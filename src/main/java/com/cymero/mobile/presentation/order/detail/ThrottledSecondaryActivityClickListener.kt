/*
 * Click listener that calls the activity's handleOrderAction and drops clicks that come less than
 * interval milliseconds after the previous accepted click finished.
 */
package com.cymero.mobile.presentation.order.detail

import android.os.SystemClock
import android.view.View

class ThrottledSecondaryActivityClickListener(
    private val interval: Long,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) return
        activity.handleOrderAction()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
