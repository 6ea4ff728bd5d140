/*
 * Reads the image at the URI twice: first for its dimensions only, then to decode it at a
 * power-of-two sample size. The decoded bitmap is then rotated by the EXIF orientation read from
 * the file path.
 */
package com.cymero.mobile.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import java.io.File

/**
 * Loads a picked image scaled down for display, turned upright by the orientation in its file.
 */
object BitmapLoader {

    private const val MAX_SIZE = 1024

    fun decodeSampledBitmap(context: Context, uri: Uri, path: String?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }

        var sampleSize = 1
        // Doubles the sample size while halving once more would still leave a side of at least
        // 1024. For example, 4000×3000 goes from 1 to 2, then stops because 4000/4 is 1000, so the
        // image decodes at about 2000×1500.
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SIZE || bounds.outHeight / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The result is null when the stream cannot be opened or the decode fails.
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: return null

        // Orientation is read only from an existing file at the path; without one, the image stays
        // as decoded.
        val degrees = if (path != null && File(path).exists()) {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } else 0f
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        // Returns a rotated copy with filtering; the width and height swap for 90 and 270 degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
