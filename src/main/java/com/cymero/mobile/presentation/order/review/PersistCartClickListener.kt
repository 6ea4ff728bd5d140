package com.cymero.mobile.presentation.order.review

import android.os.SystemClock
import android.view.View

class PersistCartClickListener(
    private val interval: Long,
    private val activity: ReviewOrderActivity
): View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // Ignore clicks that arrive within the interval of the last handled one
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
            return
        }
        // Debounced, so rapid taps within the interval trigger one persistShoppingCart call
        // instead of several.
        activity.viewModel.persistShoppingCart()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
