/*
 * Reads an id, an OTP code and the Google and Facebook tokens from the input map and passes them,
 * in that order, to the validator's checkQuad.
 */
package app.signin

import app.usecase.base.SingleUseCase
import app.validation.Validator
import io.reactivex.Single

class VerifyOtpUseCase(private val repository: Validator) : SingleUseCase<Boolean>() {

    companion object {
        private const val VERIFY_ID = "VERIFY_ID"
        private const val OTP_CODE = "OTP_CODE"
        private const val SIGNIN_GOOGLE = "SIGNIN_GOOGLE"
        private const val SIGNIN_FACEBOOK = "SIGNIN_FACEBOOK"
    }

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // Each of the four casts throws on a null or missing entry, so all keys must be filled
        // before build runs.
        val id = data[VERIFY_ID] as String
        val otp = data[OTP_CODE] as String
        val google = data[SIGNIN_GOOGLE] as String
        val facebook = data[SIGNIN_FACEBOOK] as String

        return repository.checkQuad(id, otp, google, facebook)
    }
}
