/*
 * Bank account value with a DiffUtil callback that keys list items on the account number.
 */
package com.cymero.mobile.domain.order.entity

import androidx.recyclerview.widget.DiffUtil
import androidx.annotation.Keep

@Keep
data class BankAccountInformationEntity(
    val name: String,
    val image: String,
    val accountNumber: String
) {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<BankAccountInformationEntity>() {
            // Rows with equal account numbers count as the same item, even when the name or image
            // differs.
            override fun areItemsTheSame(oldItem: BankAccountInformationEntity, newItem: BankAccountInformationEntity): Boolean = 
                oldItem.accountNumber == newItem.accountNumber

            // Compares all three fields through data-class equality.
            override fun areContentsTheSame(oldItem: BankAccountInformationEntity, newItem: BankAccountInformationEntity): Boolean =
                oldItem == newItem
        }
    }
}
