/*
 * Decodes a QR code from a bitmap through the repository and applies SchedulerTransformer to the
 * resulting Single.
 */
package app.qrcode

import android.graphics.Bitmap
import io.reactivex.Single
import repository.QrRepository
import app.rx.SchedulerTransformer

class QrDecoder(private val qrRepository: QrRepository) {

    fun decode(bitmap: Bitmap): Single<String> {
        return qrRepository
            .decode(bitmap)
            .compose(SchedulerTransformer())
    }
}
