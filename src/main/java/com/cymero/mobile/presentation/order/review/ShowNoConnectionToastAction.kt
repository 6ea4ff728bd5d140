/*
 * Loads the generic no-connection string and passes it to the activity's showOkMessage on each
 * invocation.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.R

internal class ShowNoConnectionToastAction(private val activity: ReviewOrderActivity) : Function0<Unit> {
    override fun invoke() {
        val message = activity.getString(R.string.generic_noconnection_body)
        activity.showOkMessage(message)
    }
}
