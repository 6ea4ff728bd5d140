/*
 * getType first asks FileProvider for the type. Only when that type is application/octet-stream
 * does it open the file read-only, read its header with Glide's parser and map the detected image
 * type through a file extension. A failure to open or read falls back to the provider's type, and
 * both the stream and the descriptor are closed.
 */
package com.cymero.mobile.utils

import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import java.io.FileInputStream
import java.io.IOException
import timber.log.Timber

/**
 * FileProvider that detects the MIME type of image files from their header
 * when the default type is application/octet-stream.
 */
class MimeTypeFileProvider : FileProvider() {
    private val headerParser = DefaultImageHeaderParser()

    /**
     * MimeTypeMap looks types up by extension, so known formats go through one: PNG_A gives "png",
     * which gives "image/png". For unknown formats, the return inside else hands back the
     * passed-in type and skips the lookup.
     */
    private fun mimeTypeForImageType(imageType: ImageHeaderParser.ImageType, mimeType: String): String? {
        return when (imageType) {
            ImageHeaderParser.ImageType.GIF -> "gif"
            ImageHeaderParser.ImageType.JPEG -> "jpg"
            ImageHeaderParser.ImageType.PNG_A, ImageHeaderParser.ImageType.PNG -> "png"
            ImageHeaderParser.ImageType.WEBP_A, ImageHeaderParser.ImageType.WEBP -> "webp"
            else -> return mimeType
        }.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
    }

    override fun getType(uri: Uri): String? {
        val mimeType = super.getType(uri)

        // Any other type, including null, is returned unchanged.
        if (!TextUtils.equals(mimeType, "application/octet-stream")) return mimeType

        val file = try {
            openFile(uri, "r")
        } catch (e: java.io.IOException) {
            Timber.e(e)
            return mimeType
        } ?: return mimeType

        return try {
            try {
                val stream = FileInputStream(file.fileDescriptor)
                try {
                    val imageType = headerParser.getType(stream)
                    mimeType?.let { mimeTypeForImageType(imageType, mimeType) }
                } finally {
                    // close failures are only logged
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                }
            } finally {
                try {
                    file.close()
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
        } catch (e: IOException) {
            Timber.e(e)
            mimeType
        }
    }
}
