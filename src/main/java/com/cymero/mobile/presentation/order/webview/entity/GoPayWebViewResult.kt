/*
 * Names the two outcomes a GoPay web view can report back, as parcelable singleton objects that
 * can be put into an Intent or Bundle.
 */
package com.cymero.mobile.presentation.order.webview.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface GoPayWebViewResult: Parcelable {

    @Parcelize
    object LinkingSuccess: GoPayWebViewResult {
        override fun toString(): String = "LinkingSuccess"
    }

    @Parcelize
    object ChargeVerificationSuccess: GoPayWebViewResult {
        override fun toString(): String = "ChargeVerificationSuccess"
    }
}
