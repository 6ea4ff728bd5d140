/*
 * Checks an OTP by taking a CheckOTPRequest body and a token from the parameter map and delegating
 * to OtpService.checkOtp.
 */
package app.otp

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.otp.entity.CheckOTPRequest
import com.cymero.mobile.domain.otp.entity.OTPEntity
import io.reactivex.Single
import otp2.OtpService

class CheckOtpUseCase(
    private val repository: OtpService
) : SingleUseCase<OTPEntity>() {

    override fun build(data: Map<String, Any?>): Single<OTPEntity> {
        // Both keys must be present with these types; otherwise the cast throws here, before any
        // Single exists.
        val otp = data["REQUEST_BODY"] as CheckOTPRequest
        val token = data["REQUEST_TOKEN"] as String
        return repository.checkOtp(otp, token)
    }
}
