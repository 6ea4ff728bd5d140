/*
 * Holds the bytes decoded from Base64 text using Android's default decoding flags.
 */
package util.codec

import android.util.Base64

@JvmInline
value class DecodeUtils(val value: ByteArray) {
    companion object {
        fun fromBase64(string: String): DecodeUtils =
            DecodeUtils(Base64.decode(string, Base64.DEFAULT))
    }
}
