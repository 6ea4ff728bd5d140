package com.cymero.mobile.presentation.order.detail

import app.result.Outcome

/**
 * Accepts null and either Outcome case, so it fits any Outcome source.
 */
class StateObserver : (Outcome?) -> Unit {
    // The observed state needs no handling here
    override fun invoke(state: Outcome?) {
    }
}
