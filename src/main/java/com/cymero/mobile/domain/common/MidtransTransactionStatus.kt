/*
 * Maps a raw Midtrans status string onto a parcelable sealed type: the three known values become
 * singletons, and any other text is kept inside Unknown.
 */
package com.cymero.mobile.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MidtransTransactionStatus(open val status: String) : Parcelable {
    @Parcelize
    object Pending : MidtransTransactionStatus("pending")
    @Parcelize
    object Settlement : MidtransTransactionStatus("settlement")
    @Parcelize
    object Expire : MidtransTransactionStatus("expire")
    @Parcelize
    data class Unknown(override val status: String) : MidtransTransactionStatus(status)

    companion object {
        /**
         * Matching is exact and case-sensitive, so "pending" gives Pending while "Pending" becomes
         * Unknown("Pending").
         */
        fun fromStatus(status: String) = when (status) {
            Pending.status -> Pending
            Settlement.status -> Settlement
            Expire.status -> Expire
            else -> Unknown(status)
        }
    }
}
