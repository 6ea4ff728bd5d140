/*
 * Click listener that shows a retry dialog whose retry action is a ReloadOrderAction for the same
 * activity, accepting at most one click per interval milliseconds.
 */
package com.cymero.mobile.presentation.order.detail

import android.os.SystemClock
import android.view.View
import com.cymero.mobile.extension.DialogHelper

class ThrottledDialogClickListener (
    private val interval: Long,
    private val activity: OrderDetailsActivity
): View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) return
        DialogHelper.showRetryDialog(activity, ReloadOrderAction(activity))
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
