/*
 * Renders text as a QR code bitmap with ZXing, optionally with a logo drawn at its center. The
 * writer's bit matrix is copied pixel by pixel into an ARGB bitmap, black for set modules and
 * white for the rest.
 */
package com.cymero.mobile.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import timber.log.Timber

class QrCodeGenerator {
    fun createQrCode(
        content: String?,
        width: Int,
        height: Int,
        logo: Bitmap?
    ): Bitmap? {

        try {
            // Null or empty content, a non-positive size, or a WriterException during encoding all
            // return null.
            if (content != null && content != "" && width > 0 && height > 0) {
                // Error correction level H is ZXing's highest, which keeps the code readable when
                // the centered logo covers part of it. A margin of 0 drops the quiet zone around
                // the code.
                val hashMap = mapOf(
                    EncodeHintType.CHARACTER_SET to "UTF-8",
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                    EncodeHintType.MARGIN to 0
                )

                val writer = QRCodeWriter()
                val bitMatrix = writer.encode(
                    content, BarcodeFormat.QR_CODE,
                    width, height, hashMap
                )

                // Pixels are stored row by row. With width 200, module (x=5, y=2) lands at index
                // 2*200+5 = 405, which matches the stride passed to setPixels.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = Color.BLACK
                        } else {
                            pixels[y * width + x] = Color.WHITE
                        }
                    }
                }

                val bitmap = Bitmap.createBitmap(
                    width, height,
                    Bitmap.Config.ARGB_8888
                )
                requireNotNull(bitmap) { return null }

                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

                // The logo is not scaled. For a 200 px code and a 40 px logo it starts at
                // (200-40)/2 = 80 px. A logo larger than the code gets negative offsets and is
                // cropped.
                if (logo != null) {
                    val canvas = Canvas(bitmap)
                    canvas.drawBitmap(
                        logo,
                        (width - logo.width) / 2f,
                        (height - logo.height) / 2f, null
                    )
                    canvas.save()
                    canvas.restore()

                }
                return bitmap
            }
        } catch (e: WriterException) {
            Timber.e(e)
        }

        return null
    }

    companion object {
    }
}
