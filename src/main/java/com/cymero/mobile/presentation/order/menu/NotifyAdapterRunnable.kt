/*
 * When run, makes the activity's menu adapter rebind everything via notifyDataSetChanged.
 */
package com.cymero.mobile.presentation.order.menu

class NotifyAdapterRunnable(
    private val activity: OrderActivity,
) : Runnable {
    override fun run() {
        activity.menuAdapter.notifyDataSetChanged()
    }
}
