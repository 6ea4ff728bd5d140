package app.register.repository

import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.domain.register.entity.RegisterEntity
import gf.u_2

interface AccountRepository {

    fun getCaptchaKey(): u_2<String>

    fun getRegisterToken(): u_2<String>

    fun isEmailAvailable(email: String): u_2<Boolean>

    fun submitRegistration(params: Map<String, Any>): u_2<Boolean>

    /**
     * Unlike the other calls, registration takes a separate token alongside the request.
     */
    fun register(register: RegisterRequest, token: String): u_2<RegisterEntity>

}
