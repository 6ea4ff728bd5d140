/*
 * Opens the Standard terms and conditions bottom sheet on click, skipping clicks that come within
 * interval milliseconds of the last accepted one.
 */
package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View
import com.cymero.mobile.extension.showTypeBottomSheet
import com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsDialog

internal class TermsClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A click ignored here neither opens a sheet nor moves lastClickTime.
        if (now - lastClickTime < interval) return
        activity.showTypeBottomSheet(TermsAndConditionsDialog.DialogType.Standard)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
