/*
 * Result of redeeming a voucher, with every field defaulting to empty.
 */
package com.cymero.mobile.domain.voucher.entity

data class RedeemVoucherEntity(
    var data: String = "",
    var voucherID: String = "",
    var code: String = "",
    var message: String = "",
)
