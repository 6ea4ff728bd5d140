/*
 * A mutable holder for one order-detail action; every field has a default, so an instance can be
 * created empty and filled in later, and the style starts as PRIMARY.
 */
package com.cymero.mobile.presentation.order.entity

import androidx.annotation.Keep

class OrderDetailActionEntity(
    var enabled: Boolean = false,
    var quantity: Int = 0,
    var action: String = "",
    var checkoutURL: String = "",
    var orderId: String = "",
    var merchantId: String = "",
    var accountId: String = "",
    var timestamp: Long = 0L,
    var style: Style = Style.PRIMARY,
) {
    @Keep
    enum class Style {
        PRIMARY,
        OUTLINED,
    }

    companion object
}
