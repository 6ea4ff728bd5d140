/*
 * Takes the password from the input map and returns the Single from the validator's checkCode.
 */
package app.signin

import app.usecase.base.SingleUseCase
import app.validation.Validator
import io.reactivex.Single

class RegisterPasswordUseCase(private val repository: Validator) : SingleUseCase<Boolean>() {

    companion object {
        private const val REGISTER_PASSWORD = "REGISTER_PASSWORD"
    }

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // A missing or non-String value makes this cast throw when build runs, before any Single
        // is returned.
        val password = data[REGISTER_PASSWORD] as String

        return repository.checkCode(password)
    }
}
