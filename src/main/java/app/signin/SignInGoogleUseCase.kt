/*
 * Reads a token under SIGNIN_GOOGLE and returns the validator's checkToken result for it.
 */
package app.signin

import app.usecase.base.SingleUseCase
import app.validation.Validator
import io.reactivex.Single

class SignInGoogleUseCase(private val repository: Validator) : SingleUseCase<Boolean>() {

    companion object {
        private const val SIGNIN_GOOGLE = "SIGNIN_GOOGLE"
    }

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // A null or missing entry makes this cast throw before the validator is called.
        val token = data[SIGNIN_GOOGLE] as String

        return repository.checkToken(token)
    }
}
