/*
 * Two parcelable singleton values that select which GoPay web view mode to open, either linking an
 * account or verifying a charge.
 */
package com.cymero.mobile.presentation.order.webview.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface GoPayWebViewType: Parcelable {

    @Parcelize
    object LinkAccount: GoPayWebViewType {
        override fun toString(): String = "LinkAccount"
    }

    @Parcelize
    object ChargeVerification: GoPayWebViewType {
        override fun toString(): String = "ChargeVerification"
    }
}
