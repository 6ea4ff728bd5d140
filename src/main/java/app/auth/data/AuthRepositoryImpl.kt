/*
 * Implements Validator by handing each check straight to LoginService and returning that call's
 * Single<Boolean> unchanged, with no mapping, caching or retry.
 */
package app.auth.data

import app.validation.Validator
import com.cymero.mobile.data.login.LoginService
import io.reactivex.Single

class AuthRepositoryImpl(
    private val api: LoginService
) : Validator {
    override fun checkToken(token: String): Single<Boolean> {
        return api.validateUsername(token)
    }
    override fun checkTokenPair(email: String, password: String): Single<Boolean> {
        return api.validateCredentials(email, password)
    }
    /**
     * The new password is the only argument given to checkEmail.
     */
    override fun checkCode(newPassword: String): Single<Boolean> {
        return api.checkEmail(newPassword)
    }
    /**
     * The three strings reach validateRegistration in the same order they arrive here.
     */
    override fun checkTriple(token: String, googleToken: String, facebookToken: String): Single<Boolean> {
        return api.validateRegistration(token, googleToken, facebookToken)
    }
    override fun checkQuad(verificationId: String, otpCode: String, googleToken: String, facebookToken: String): Single<Boolean>{
        return api.validateSocialLogin(verificationId, otpCode, googleToken, facebookToken)
    }
    /**
     * Asks for an OTP via requestOtp, whose Boolean reply is returned as is.
     */
    override fun checkSingle(token: String): Single<Boolean> {
        return api.requestOtp(token)
    }
}
