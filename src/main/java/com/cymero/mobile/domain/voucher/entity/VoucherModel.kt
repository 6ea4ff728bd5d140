/*
 * Models one voucher row for a RecyclerView list, and DIFF_UTIL tells list diffing which rows
 * match and which have changed.
 */
package com.cymero.mobile.domain.voucher.entity

import androidx.recyclerview.widget.DiffUtil
import androidx.annotation.Keep

@Keep
data class VoucherModel(
    var voucherUserId: String = "",
  var name: String = "",
  var imageUrl: String = "",
  var totalBalance: String = "0",
    var redeemed: Int =0,
  var points: Long =  0,
  var quantity: Int = 0,
  var quantityPerUser: Int = 0,
    var isSelect: Boolean = false,
    var description: String = "",
  var expiryDays: Double = 0.0,
) {
  companion object {
    val DIFF_UTIL = object : DiffUtil.ItemCallback<VoucherModel>() {
      // Rows match by voucherUserId alone, so an edited row keeping its id is updated in place.
      override fun areItemsTheSame(oldItem: VoucherModel, newItem: VoucherModel): Boolean {
        return oldItem.voucherUserId == newItem.voucherUserId
      }

      // Data-class equality compares every constructor field, including isSelect, so toggling
      // selection marks the row changed.
      override fun areContentsTheSame(oldItem: VoucherModel, newItem: VoucherModel): Boolean {
        return oldItem == newItem
      }
    }
  }
}
