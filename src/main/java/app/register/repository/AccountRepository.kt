package app.register.repository

import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.domain.register.entity.RegisterEntity
import io.reactivex.Single

interface AccountRepository {

    fun getCaptchaKey(): Single<String>

    fun getRegisterToken(): Single<String>

    fun isEmailAvailable(email: String): Single<Boolean>

    fun submitRegistration(params: Map<String, Any>): Single<Boolean>

    /**
     * Unlike the other calls, registration takes a separate token alongside the request.
     */
    fun register(register: RegisterRequest, token: String): Single<RegisterEntity>

}
