/*
 * Lists the possible results of a scanned QR code as a closed set: PnP or store table info, a
 * voucher value or deeplink, a plain link, or Empty. Only StoreInfo allows a null table number.
 */
package com.cymero.mobile.presentation.home.qr

import android.net.Uri

sealed class QrResult {
    data class PnpInfo(val outletCode: String, val tableNo: String): QrResult()
    data class StoreInfo(val outletCode: String, val tableNo: String?): QrResult()
    data class Voucher(val value: String): QrResult()
    data class VoucherQrInternal(val deeplink: Uri): QrResult()
    data class Link(val link: String): QrResult()
    object Empty: QrResult()
}
