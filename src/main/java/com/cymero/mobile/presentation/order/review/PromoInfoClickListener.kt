/*
 * Opens a titled dialog with the activity's promo info on click, throttled so that clicks within
 * interval milliseconds of the previous accepted click are ignored.
 */
package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View
import com.cymero.mobile.extension.showTitledDialog

internal class PromoInfoClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        // promoInfo is read at click time, so the dialog shows its current name and
        // descriptionEng.
        activity.showTitledDialog(
            activity.supportFragmentManager,
            activity.promoInfo.name,
            activity.promoInfo.descriptionEng,
        )
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
