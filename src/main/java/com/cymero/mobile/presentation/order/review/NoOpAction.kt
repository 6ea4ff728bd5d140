/*
 * Stateless singleton action that does nothing when invoked.
 */
package com.cymero.mobile.presentation.order.review

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
