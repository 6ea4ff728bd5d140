/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns Base64 with no line breaks.
 * encrypt builds the key from the bytes of a string and delegates to encryptBytes. The log calls
 * record only lengths and array references.
 */
package com.cymero.mobile.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

class AesCrypt {
    private val tag = "AESCrypt"
    private val transformation = "AES/CBC/PKCS5Padding"
    private val charsetName = "UTF-8"

    /**
     * key must be non-null, because !! throws otherwise. Its UTF-8 byte length must be a valid AES
     * key size (16, 24 or 32), and iv must encode to 16 bytes, or Cipher.init throws.
     */
    @Throws(GeneralSecurityException::class)
    fun encrypt(key: String?, iv: String, message: String): String {
        val keySpec = try {
            makeKeySpec(key!!)
        } catch (e: UnsupportedEncodingException) {
            Timber.tag(tag).d(e)
            // Wraps the encoding failure so that callers only need to handle
            // GeneralSecurityException.
            throw GeneralSecurityException(e)
        }
        logValue("message", message)

        val cipherText = encryptBytes(keySpec, iv.toByteArray(), message.toByteArray(charset(charsetName)))

        val base64 = Base64.encodeToString(cipherText, Base64.NO_WRAP)
        logValue("Base64.NO_WRAP", base64)

        return base64
    }

    @Throws(GeneralSecurityException::class)
    fun encryptBytes(keySpec: SecretKeySpec?, iv: ByteArray?, message: ByteArray?): ByteArray {
        // Creates a new Cipher on each call, so no cipher state carries over between calls.
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
        val cipherText = cipher.doFinal(message)

        logBytes("cipherText", cipherText)

        return cipherText
    }

    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    private fun makeKeySpec(password: String): SecretKeySpec {
        val key = password.toByteArray()
        return SecretKeySpec(key, "AES")
    }

    // only the length is logged so that plaintext does not reach the log
    private fun logValue(label: String, value: String) {
        Timber.tag(tag).d("$label[${value.length}]")
    }

    private fun logBytes(label: String, value: ByteArray) {
        // Interpolating a ByteArray prints its identity-based toString, not its contents.
        Timber.tag(tag).d("$label[${value.size}] [${value}]")
    }

}
