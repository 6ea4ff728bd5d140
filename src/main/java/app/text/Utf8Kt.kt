package app.text

import java.io.EOFException
import okio.Buffer

/**
 * Returns true if the first code points of this buffer look like readable text.
 */
internal fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // At most 64 bytes and 16 code points are checked; a multi-byte sequence cut off at byte
        // 64 throws EOFException, so the result is false.
        val byteCount = minOf(size, 64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
