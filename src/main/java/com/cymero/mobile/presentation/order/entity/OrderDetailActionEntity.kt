package com.cymero.mobile.presentation.order.entity

import tf.k_2

/**
 * Every field has a default, so the class can be built with no arguments.
 */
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
    @k_2
    enum class Style {
        PRIMARY,
        OUTLINED,
    }

    companion object
}
