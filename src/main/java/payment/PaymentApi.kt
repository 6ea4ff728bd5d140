/*
 * Declares asynchronous payment operations, each returning an RxJava Single with its result.
 */
package payment

import android.net.Uri
import io.reactivex.Single

interface PaymentApi {
    fun getToken(): Single<String>
    fun getStatus(id: String): Single<String>
    fun getOrder(id: String): Single<String>
    fun buildUri(params: Map<String, Any?>): Single<Uri>
}
