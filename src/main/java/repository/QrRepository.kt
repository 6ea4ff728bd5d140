package repository

import android.graphics.Bitmap
import io.reactivex.Single

/**
 * Reads the text of the QR code in a picture.
 */
interface QrRepository {

    fun decode(bitmap: Bitmap): Single<String>
}
