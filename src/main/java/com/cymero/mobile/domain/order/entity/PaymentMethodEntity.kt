/*
 * Models one payment option row, with its binding state, balance and wallet keys. DIFF_UTIL gives
 * a list adapter a way to match rows by methodType and to compare all their fields.
 */
package com.cymero.mobile.domain.order.entity

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class PaymentMethodEntity(
    val nameRes: Int = 0,
    val code: String = "",
    var viewType: Int = 0,
    var isSelect: Boolean = false,
    var methodType: String = "",
    var logo: Int = 0,
    var balance: String = "",

    var amount: Double = 0.0,
    var isAvailable: Boolean = true,
    var accountId : String = "",
    var bindStatus: String = STATUS_NOT_BINDED,
    var balanceCurrency: String = "IDR",
    var clientKey: String = "",
    var merchantID: String = "",
    var paymentToken: String = "",
    var paymentGroup : String = "",
    var isRefreshingBalance : Boolean = false,
    val paymentInstructions: PaymentMethodInstructionsEntity? = null
) : Serializable {
    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<PaymentMethodEntity>() {
            // Identity depends on methodType alone; code and nameRes are ignored here.
            override fun areItemsTheSame(oldItem: PaymentMethodEntity, newItem: PaymentMethodEntity): Boolean =
                oldItem.methodType == newItem.methodType

            // The data-class equals compares every constructor field, so a change to isSelect or
            // isRefreshingBalance alone redraws the row.
            override fun areContentsTheSame(oldItem: PaymentMethodEntity, newItem: PaymentMethodEntity): Boolean =
                oldItem == newItem
        }

        /**
         * Values for viewType: a selectable method or a group title row.
         */
        const val VIEW_TYPE_PAYMENT = 1
        const val VIEW_TYPE_PAYMENT_GROUP_TITLE = 2

        /**
         * Values for bindStatus; a new entity starts as STATUS_NOT_BINDED.
         */
        const val STATUS_NOT_BINDED = "not_binded"
        const val STATUS_NEED_REFRESH = "need_refresh"
        const val STATUS_BINDED = "binded"

        const val GROUP_CASH = "Cash"
        const val GROUP_E_WALLET = "E-Wallet / E-Money"
        const val GROUP_PAY_BY = "Pay by"
    }
}
