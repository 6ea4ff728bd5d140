/*
 * When run, tells the activity's menu adapter that its whole data set changed.
 */
package com.cymero.mobile.presentation.order.menu

class RefreshAdapterRunnable(
    private val activity: OrderActivity,
) : Runnable {
    override fun run() {
        activity.menuAdapter.notifyDataSetChanged()
    }
}
