/*
 * Mutable voucher display data; only name and quantity text lack defaults.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
class OrderVoucherEntity(
    var name: String,
    var qty: String,
    var hasVoucher: Boolean = false,
    var imageUrl: String = "",
    var description: String = "",
    )
