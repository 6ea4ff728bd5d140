/*
 * Declares the loading of voucher texts, terms or privacy links, and catering terms, each returned
 * as an RxJava Single.
 */
package com.cymero.mobile.data.termspolicy

import android.net.Uri
import io.reactivex.Single

interface TermsPolicyRepository {

    fun getTermsFile(fileUrl: String): Single<String>

    fun getHtuFile(fileName: String): Single<String>

    fun getTermsUri(data: Map<String, Any?>): Single<Uri>

    fun getCateringTerms(): Single<String>

}
