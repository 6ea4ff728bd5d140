/*
 * Declares three OTP calls: request, submit and check. Each takes its request body plus a token
 * and emits one OTPEntity.
 */
package otp2

import com.cymero.mobile.data.otp.entity.CheckOTPRequest
import com.cymero.mobile.data.otp.entity.OTPRequest
import com.cymero.mobile.data.otp.entity.SubmitOTPRequest
import com.cymero.mobile.domain.otp.entity.OTPEntity
import io.reactivex.Single

interface OtpService {
    fun submitOtp(submitOTPRequest: SubmitOTPRequest, token: String): Single<OTPEntity>
    fun requestOtp(OTPRequest: OTPRequest, token: String): Single<OTPEntity>
    fun checkOtp(checkOTPRequest: CheckOTPRequest, token: String): Single<OTPEntity>

}
