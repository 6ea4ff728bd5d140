package com.cymero.mobile.presentation.order.menu

import android.os.SystemClock
import android.view.View

// Ignores clicks that arrive within [interval] ms of the last handled one.
class DebouncedClickListener(
    private val interval: Long,
    private val activity: OrderActivity,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // With interval 500, a click 200 ms after the last handled one is dropped.
        if (now - lastClickTime < interval) return
        activity.checkPhonePermission()
        // Stamped after handling, so the window starts when the check returns.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
