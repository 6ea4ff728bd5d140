/*
 * Reads a token under SIGNIN_FACEBOOK and returns the validator's checkSingle result for it.
 */
package app.signin

import app.usecase.base.SingleUseCase
import app.validation.Validator
import io.reactivex.Single

class SignInFacebookUseCase(private val repository: Validator) : SingleUseCase<Boolean>() {

    companion object {
        private const val SIGNIN_FACEBOOK = "SIGNIN_FACEBOOK"
    }

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // A null or missing entry makes this cast throw before the validator is called.
        val token = data[SIGNIN_FACEBOOK] as String

        return repository.checkSingle(token)
    }
}
