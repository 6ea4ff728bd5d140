package app.qrcode2

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import io.reactivex.Single
import repository.QrRepository

/**
 * Decodes with a fresh reader from QrReaderFactory. A picture without a readable QR code fails
 * the Single with the reader's exception.
 */
class QrCodeRepository : QrRepository {

    override fun decode(bitmap: Bitmap): Single<String> = Single.fromCallable {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        QrReaderFactory.createQrCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
