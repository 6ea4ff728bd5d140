/*
 * Pairs the user's point balance with a mutable list of voucher rows.
 */
package com.cymero.mobile.domain.voucher.entity

import androidx.annotation.Keep

@Keep
data class VouchersEntity(
  var userPoints: Long = 0,
  var vouchers: MutableList<VoucherModel> = mutableListOf()
)
