package app.signin

import app.usecase.base.SingleUseCase
import app.validation.Validator
import gf.u_2

class RegisterPasswordUseCase(private val repository: Validator) : SingleUseCase<Boolean>() {

    companion object {
        private const val REGISTER_PASSWORD = "REGISTER_PASSWORD"
    }

    override fun build(data: Map<String, Any>): u_2<Boolean> {
        // A missing or non-String REGISTER_PASSWORD entry throws here, before checkCode runs.
        val password = data[REGISTER_PASSWORD] as String

        return repository.checkCode(password)
    }
}
