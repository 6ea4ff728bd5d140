/*
 * Supplies voucher terms and how-to-use texts, links to the terms and privacy pages, and catering
 * terms, all read from Firebase Storage and delivered as RxJava Singles. The voucher texts go
 * through a get, fetch and cache cycle. A get method serves the copy kept in AppPreferences when
 * the stored URL and the current appLanguage match. Otherwise the fetch method downloads the file
 * to a temporary file, reformats it, and the cache method stores the result under the Indonesian
 * or English keys. Link and catering requests go to storage on every call, and each storage task
 * reports back through the emitter's success or tryOnError.
 */
package com.cymero.mobile.data.termspolicy

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.utils.isNonBlank
import util.codec.Language
import app.preferences.AppPreferences
import io.reactivex.Single
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Locale

/**
 * sharedPrefs is both the language source and the only cache, and there is no state in memory, so
 * every call rereads the stored values.
 */
class FirebaseTermsPolicyRepository(private val firebaseStorage: FirebaseStorage, private val sharedPrefs: AppPreferences) :
        TermsPolicyRepository {

    companion object {
        /**
         * In the cache helpers only this value selects the Indonesian keys, and any other
         * appLanguage falls through to the English ones.
         */
        private const val LANGUAGE_INDONESIA = "in"
        private const val LANGUAGE_ENGLISH = "en"
        /**
         * getTermsUri requires this key in its data map, and its Boolean value picks the terms
         * page (true) or the privacy policy (false).
         */
        private const val IS_TERMS = "IS_TERMS"

        private const val CATERING_FILE = "catering.txt"
        private const val VOUCHER_HTU_FILE = "VOUCHER_HTU"
        private const val VOUCHER_TNC_FILE = "VOUCHER_TNC"
        private const val TXT_FILE_SUFFIX = "txt"
        /**
         * Appended after each line; the voucher fetches add it twice, so a blank line separates
         * the lines they keep.
         */
        private const val NEW_LINE_CHARACTER = "\n"

        private const val ENGLISH_TERMS_FILE = "Terms-And-Conditions/index.html"
        private const val ENGLISH_POLICY_FILE_PATH_WEB = "Privacy-Policy/index.html"
        private const val ENGLISH_CATERING_TERMS_PATH = "Terms-And-Conditions/catering.txt"

        private const val INDONESIA_TERMS_FILE = "Terms-And-Conditions-ID/index.html"
        private const val INDONESIA_POLICY_FILE_PATH_WEB = "Privacy-Policy-ID/index.html"
        private const val INDONESIA_CATERING_TERMS_PATH = "Terms-And-Conditions-ID/catering.txt"
    }

    // The cached content is served only when it was downloaded from the same URL for the current language
    override fun getTermsFile(fileUrl: String): Single<String> = when {
        (sharedPrefs.appLanguage == LANGUAGE_INDONESIA &&
                sharedPrefs.idVoucherTcFileName == fileUrl &&
                sharedPrefs.idVoucherTcFileContent.isNonBlank()) ||
                (sharedPrefs.appLanguage == LANGUAGE_ENGLISH &&
                        sharedPrefs.enVoucherTcFileName == fileUrl &&
                        sharedPrefs.enVoucherTcFileContent.isNonBlank()) -> Single.create { emitter -> emitter.onSuccess(getCachedTermsFileContent()) }

        else -> fetchTermsFile(fileUrl)
    }

    /**
     * This uses the same cache rule as getTermsFile. The stored name must equal fileName and the
     * stored content must be non-blank. A language other than exactly "in" or "en" never reads the
     * cache.
     */
    override fun getHtuFile(fileName: String): Single<String> = when {
        (sharedPrefs.appLanguage == LANGUAGE_INDONESIA &&
                sharedPrefs.idVoucherHtuFileName == fileName &&
                sharedPrefs.idVoucherHtuFileContent.isNonBlank()) ||
                (sharedPrefs.appLanguage == LANGUAGE_ENGLISH &&
                        sharedPrefs.enVoucherHtuFileName == fileName &&
                        sharedPrefs.enVoucherHtuFileContent.isNonBlank()) -> Single.create { emitter -> emitter.onSuccess(getCachedHtuFileContent()) }

        else -> fetchHtuFile(fileName)
    }

    /**
     * The result is a download URL rather than file content, and the lookup starts only on
     * subscription because it runs inside Single.create.
     */
    override fun getTermsUri(data: Map<String, Any?>): Single<Uri> = Single.create { emitter ->
        val appLanguage = sharedPrefs.appLanguage
        if (data.containsKey(IS_TERMS)) {
            // The value must be a Boolean, because the unchecked cast throws otherwise, and an
            // exception thrown inside Single.create reaches the subscriber as an error.
            val isTerms: Boolean = data[IS_TERMS] as Boolean
            // Lowercasing with Locale.ROOT lets "IN" and "ID" match as well, so appLanguage "ID"
            // with isTerms false resolves to Privacy-Policy-ID/index.html, while "en" or any other
            // code gets the English page.
            val filePath: String = when (appLanguage.toLowerCase(Locale.ROOT)) {
                LANGUAGE_INDONESIA -> if (isTerms) INDONESIA_TERMS_FILE else INDONESIA_POLICY_FILE_PATH_WEB
                "id" -> if (isTerms) INDONESIA_TERMS_FILE else INDONESIA_POLICY_FILE_PATH_WEB

                else -> if (isTerms) ENGLISH_TERMS_FILE else ENGLISH_POLICY_FILE_PATH_WEB
            }

            firebaseStorage
                    .reference
                    .child(filePath)
                    .downloadUrl
                    .addOnSuccessListener { uri -> emitter.onSuccess(uri) }
                    .addOnFailureListener { exception -> emitter.tryOnError(exception) }
        } else {
            // A missing key fails the Single instead of falling back to either page.
            emitter.tryOnError(IllegalArgumentException("Missing $IS_TERMS"))
        }
    }

    /**
     * The language here comes from sharedPrefs.language (English or Indonesian),
     * not from the appLanguage string that the other methods compare.
     */
    override fun getCateringTerms(): Single<String> = Single.create { emitter ->
        val localFile = File.createTempFile(CATERING_FILE, null)
        (when (sharedPrefs.language) {
            is Language.English -> ENGLISH_CATERING_TERMS_PATH
            is Language.Indonesian -> INDONESIA_CATERING_TERMS_PATH
        })
                .let(firebaseStorage.reference::child)
                .getFile(localFile)
                .addOnSuccessListener {
                    // forEachLine strips line terminators, so one newline is added back per line,
                    // and unlike the voucher fetches this keeps blank lines.
                    val stringBuilder = StringBuilder()
                    try {
                        localFile.forEachLine {
                            stringBuilder.append(it)
                            stringBuilder.append(NEW_LINE_CHARACTER)
                        }
                    } catch (exception: Exception) {
                        emitter.tryOnError(exception)
                    } finally {
                        // The temporary file is deleted whether or not reading succeeded, and each
                        // call creates and downloads a new one.
                        localFile.delete()
                    }
                    emitter.onSuccess(stringBuilder.toString())
                }
                .addOnFailureListener { exception -> emitter.tryOnError(exception) }
    }

    /**
     * This is reached only after getHtuFile has matched "in" or "en", so it returns the content of
     * the language that was checked.
     */
    private fun getCachedHtuFileContent() = when (sharedPrefs.appLanguage) {
        LANGUAGE_INDONESIA -> sharedPrefs.idVoucherHtuFileContent
        else -> sharedPrefs.enVoucherHtuFileContent
    }

    /**
     * Uses the same language selection as getCachedHtuFileContent, applied to the terms keys.
     */
    private fun getCachedTermsFileContent() = when (sharedPrefs.appLanguage) {
        LANGUAGE_INDONESIA -> sharedPrefs.idVoucherTcFileContent
        else -> sharedPrefs.enVoucherTcFileContent
    }

    /**
     * Being public, this can be called directly to skip the cache check. htuUrl must be a full
     * storage URL, because getReferenceFromUrl resolves it, and every successful read overwrites
     * the cache for the current language.
     */
    fun fetchHtuFile(htuUrl: String): Single<String> = Single.create { emitter ->
        val localFile = File.createTempFile(VOUCHER_HTU_FILE, TXT_FILE_SUFFIX)
        firebaseStorage
                .getReferenceFromUrl(htuUrl)
                .getFile(localFile)
                .addOnSuccessListener {
                    try {
                        val bufferedReader = BufferedReader(FileReader(localFile))
                        val lines = bufferedReader.readLines()
                        val stringBuilder = StringBuilder()
                        // Blank lines are dropped and each kept line is followed by two newlines,
                        // so the lines "a", "" and "b" become "a\n\nb\n\n".
                        lines
                                .filter { it.isNonBlank() }
                                .forEach { line ->
                                    stringBuilder.append(line)
                                    stringBuilder.append(NEW_LINE_CHARACTER)
                                    stringBuilder.append(NEW_LINE_CHARACTER)
                                }
                        bufferedReader.close()
                        stringBuilder.toString().logNetworkEvent(status = LogStatus.RESPONSE, name = "fileReading --> $it")
                        // The cache is written before the result is emitted, so a later getHtuFile
                        // call with the same URL finds the stored copy.
                        cacheHtuFile(htuUrl, stringBuilder.toString())

                        emitter.onSuccess(stringBuilder.toString())
                    } catch (exception: IOException) {
                        exception
                                .message
                                ?.logNetworkEvent(status = LogStatus.RESPONSE, name = "Cannot read file")
                        // The IOException is replaced by a generic Exception, so subscribers get
                        // only the message "Cannot read file".
                        emitter.tryOnError(Exception("Cannot read file"))
                    } finally {
                        // The temporary file is removed as soon as it has been read.
                        localFile.delete()
                    }
                }
                .addOnFailureListener { exception ->
                    exception
                            .message
                            ?.logNetworkEvent(status = LogStatus.RESPONSE, name = "File does not exist")
                    // Every download failure reaches subscribers as this one message, whatever its
                    // cause.
                    emitter.tryOnError(Exception("File does not exist"))
                }
    }

    /**
     * The URL is stored with the content so that getHtuFile serves the content only for that URL,
     * and each language keeps one entry. With an appLanguage other than "in" the English keys are
     * written, but getHtuFile reads them back only when the language is exactly "en".
     */
    private fun cacheHtuFile(htuUrl: String, htuFileContent: String) {
        when {
            sharedPrefs.appLanguage == LANGUAGE_INDONESIA -> {
                sharedPrefs.idVoucherHtuFileName = htuUrl
                sharedPrefs.idVoucherHtuFileContent = htuFileContent
            }
            else -> {
                sharedPrefs.enVoucherHtuFileName = htuUrl
                sharedPrefs.enVoucherHtuFileContent = htuFileContent
            }
        }
    }

    /**
     * The download, formatting and error mapping are the same as in fetchHtuFile, but the result
     * is stored through cacheTermsFile.
     */
    fun fetchTermsFile(fileUrl: String): Single<String> = Single.create { emitter ->
        val localFile = File.createTempFile(VOUCHER_TNC_FILE, TXT_FILE_SUFFIX)
        firebaseStorage
                .getReferenceFromUrl(fileUrl)
                .getFile(localFile)
                .addOnSuccessListener {
                    try {
                        val bufferedReader = BufferedReader(FileReader(localFile))
                        val lines = bufferedReader.readLines()
                        val stringBuilder = StringBuilder()
                        lines
                                .filter { it.isNonBlank() }
                                .forEach { line ->
                                    stringBuilder.append(line)
                                    stringBuilder.append(NEW_LINE_CHARACTER)
                                    stringBuilder.append(NEW_LINE_CHARACTER)
                                }
                        bufferedReader.close()
                        stringBuilder.toString().logNetworkEvent(status = LogStatus.RESPONSE, name = "fileReading --> $it")
                        cacheTermsFile(fileUrl, stringBuilder.toString())
                        emitter.onSuccess(stringBuilder.toString())
                    } catch (ioException: IOException) {
                        ioException.message?.logNetworkEvent(status = LogStatus.RESPONSE,
                                name = "Cannot read file")
                        emitter.tryOnError(Exception("Cannot read file"))
                    } finally {
                        localFile.delete()
                    }
                }
                .addOnFailureListener { exception ->
                    exception
                            .message
                            ?.logNetworkEvent(status = LogStatus.RESPONSE, name = "File does not exist")
                    emitter.tryOnError(Exception("File does not exist"))
                }
    }

    /**
     * Mirrors cacheHtuFile for the terms keys, so fetching a new URL replaces the previous entry
     * for that language.
     */
    private fun cacheTermsFile(fileUrl: String, termsFileContent: String) {
        when {
            sharedPrefs.appLanguage == LANGUAGE_INDONESIA -> {
                sharedPrefs.idVoucherTcFileName = fileUrl
                sharedPrefs.idVoucherTcFileContent = termsFileContent
            }
            else -> {
                sharedPrefs.enVoucherTcFileName = fileUrl
                sharedPrefs.enVoucherTcFileContent = termsFileContent
            }
        }
    }
}
