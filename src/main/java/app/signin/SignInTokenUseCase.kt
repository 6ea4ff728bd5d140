/*
 * Reads three Strings from the input map and passes them, in the order token, Google, Facebook, to
 * the validator's checkTriple.
 */
package app.signin

import app.usecase.base.SingleUseCase
import app.validation.Validator
import io.reactivex.Single

class SignInTokenUseCase(private val repository: Validator) : SingleUseCase<Boolean>() {

    companion object {
        private const val SIGNIN_TOKEN = "SIGNIN_TOKEN"
        /**
         * These key strings equal those in the Google and Facebook use cases, so one map can feed
         * all three.
         */
        private const val SIGNIN_GOOGLE = "SIGNIN_GOOGLE"
        private const val SIGNIN_FACEBOOK = "SIGNIN_FACEBOOK"
    }

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // All three entries are required; any null or missing one makes its cast throw.
        val tokenId = data[SIGNIN_TOKEN] as String
        val google = data[SIGNIN_GOOGLE] as String
        val facebook = data[SIGNIN_FACEBOOK] as String

        return repository.checkTriple(tokenId, google, facebook)
    }
}
