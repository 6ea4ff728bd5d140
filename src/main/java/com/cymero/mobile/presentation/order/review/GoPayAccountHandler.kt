/*
 * Casts the received state to GetGoPayAccountEntity; a state of any other type throws
 * ClassCastException.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity

private class GoPayAccountHandler : (Any) -> Unit {
    override fun invoke(state: Any) {
        val entity = state as GetGoPayAccountEntity
    }
}
