/*
 * Declares the account operations that registration needs, each returning an RxJava Single:
 * session and token lookups, email and consent checks, and registering with a token.
 */
package app.register.repository

import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.domain.register.entity.RegisterEntity
import io.reactivex.Single

interface AccountRepository {

    fun getSessionId(): Single<String>

    fun getAccessToken(): Single<String>

    fun isEmailRegistered(email: String): Single<Boolean>

    fun getConsentStatus(params: Map<String, Any?>): Single<Boolean>

    fun register(register: RegisterRequest, token: String): Single<RegisterEntity>

}
