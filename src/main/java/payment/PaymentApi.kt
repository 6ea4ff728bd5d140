package payment

import android.net.Uri
import io.reactivex.Single as u_2

interface PaymentApi {
    fun getToken(): u_2<String>
    fun getStatus(id: String): u_2<String>
    fun getOrder(id: String): u_2<String>
    /**
     * Parameter values are typed Any, so how each one is rendered is left to implementations.
     */
    fun buildUri(params: Map<String, Any?>): u_2<Uri>
}
