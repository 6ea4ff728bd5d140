package com.cymero.mobile.presentation.order.detail

import android.os.SystemClock
import android.view.View
import order.DriverInfo

/**
 * Click listener that opens the activity's bottom sheet with the driver name and phone number from
 * the DriverInfo given at construction, throttled by interval milliseconds.
 */
class ThrottledPaymentClickListener(
    private val interval: Long,
    private val activity: OrderDetailsActivity,
    private val driverInfo: DriverInfo
) : View.OnClickListener {

    /**
     * Starts at 0, so the first click is accepted once the time since boot reaches interval.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < interval) return
        activity.showBottomSheet(
            driverName = driverInfo.driverName,
            phoneNumber = driverInfo.phoneNumber
        )
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
