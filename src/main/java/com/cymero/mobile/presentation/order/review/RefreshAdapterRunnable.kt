/*
 * Runnable that tells orderDetailAdapter its whole data set changed.
 */
package com.cymero.mobile.presentation.order.review

internal class RefreshAdapterRunnable(
    private val activity: ReviewOrderActivity,
) : Runnable {
    override fun run() {
        activity.orderDetailAdapter.notifyDataSetChanged()
    }
}
