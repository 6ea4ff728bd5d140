/*
 * Describes a voucher the user holds, and supplies a DiffUtil callback so list adapters can match
 * and compare vouchers between list updates.
 */
package com.cymero.mobile.domain.voucher.entity

import androidx.recyclerview.widget.DiffUtil
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class UserVoucherEntity(
    var voucherUserID:String="",
    var image:String="",
    var name:String="",
    var nameID:String="",
    var nameEN:String="",
    var skuImage: String? = null,
    var expiredDay: Double = 0.0,
    var description:String?=null,
    var isSelect:Boolean = false,
    val isCombine: Boolean = false,
    val promotionId: List<Int> = listOf(),
    val rewardMenu: List<RewardMenuEntity> = listOf()
): Serializable {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<UserVoucherEntity>() {
            override fun areItemsTheSame(
                oldItem: UserVoucherEntity,
                newItem: UserVoucherEntity
            ): Boolean {
                // Row identity rests on voucherUserID alone, so vouchers left at the default empty
                // ID all count as the same item.
                return oldItem.voucherUserID == newItem.voucherUserID
            }

            override fun areContentsTheSame(
                oldItem: UserVoucherEntity,
                newItem: UserVoucherEntity
            ): Boolean {
                // Data class equality compares every constructor property, isSelect included, so
                // toggling only the selection still reports changed contents and rebinds the row.
                return oldItem == newItem
            }

        }
    }
}
