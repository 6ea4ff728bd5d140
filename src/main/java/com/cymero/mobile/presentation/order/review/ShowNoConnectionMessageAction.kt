/*
 * Shows the generic no-connection text from resources in an OK message; it takes no input on each
 * call.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.R

internal class ShowNoConnectionMessageAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString(R.string.generic_noconnection_body)
        activity.showOkMessage(message)
    }
}
