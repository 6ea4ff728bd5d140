/*
 * Reads an email and a password from the input map and passes them, email first, to the
 * validator's checkTokenPair.
 */
package app.signin

import app.usecase.base.SingleUseCase
import app.validation.Validator
import io.reactivex.Single

class SignInEmailUseCase(private val repository: Validator) : SingleUseCase<Boolean>() {

    companion object {
        private const val SIGNIN_PASSWORD = "SIGNIN_PASSWORD"
        private const val SIGNIN_EMAIL = "SIGNIN_EMAIL"
    }

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // Both keys must map to Strings; a null or missing value makes the cast throw inside
        // build.
        val email = data[SIGNIN_EMAIL] as String
        val password = data[SIGNIN_PASSWORD] as String

        return repository.checkTokenPair(email, password)
    }
}
