/*
 * Adapts a TermsPolicyRepository to the PaymentApi interface by forwarding each call to a terms or
 * file method of the wrapped repository and returning its Single unchanged.
 */
package app.termspolicy

import android.net.Uri
import com.cymero.mobile.data.termspolicy.TermsPolicyRepository
import io.reactivex.Single
import payment.PaymentApi

class TermsPolicyRepositoryImpl(
    private val api: TermsPolicyRepository
) : PaymentApi {
    /**
     * Despite the interface method name, this returns the repository's catering terms Single.
     */
    override fun getToken(): Single<String> {
        return api.getCateringTerms()
    }

    override fun getStatus(fileUrl: String): Single<String> {
        return api.getTermsFile(fileUrl)
    }

    override fun getOrder(fileName: String): Single<String> {
        return api.getHtuFile(fileName)
    }

    override fun buildUri(data: Map<String, Any?>): Single<Uri> {
        return api.getTermsUri(data)
    }
}
