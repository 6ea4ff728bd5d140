/*
 * Builds a new ZXing QRCodeReader on every call; no instance is shared.
 */
package app.qrcode2

import com.google.zxing.qrcode.QRCodeReader

object QrReaderFactory {
    fun createQrCodeReader(): QRCodeReader {
        return QRCodeReader()
    }
}
