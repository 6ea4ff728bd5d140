/*
 * Casts the incoming value to String and passes it to the token callback. A non-string value
 * throws.
 */
package com.cymero.mobile.presentation.order.menu

import kotlin.jvm.internal.Lambda

class TokenForwarder(
    private val oauthToken: (String) -> Unit
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(token: Any) {
        oauthToken(token as String)
    }
}
