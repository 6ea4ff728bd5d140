/*
 * Click listener that opens the prompt bottom sheet and ignores clicks arriving within interval
 * milliseconds of the last accepted one.
 */
package com.cymero.mobile.presentation.order.detail

import android.os.SystemClock
import android.view.View
import com.cymero.mobile.extension.showPromptBottomSheet

class ThrottledCloseClickListener(
    private val interval: Long,
    private val activity: OrderDetailsActivity
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) return
        activity.showPromptBottomSheet()
        // Stamped after the sheet call returns, so the window starts when handling ends.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
