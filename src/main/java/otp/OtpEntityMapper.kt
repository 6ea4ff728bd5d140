/*
 * Maps an OTP response to an OTPEntity by copying fields from its data block; when data is null
 * the entity is returned as freshly constructed.
 */
package otp

import com.cymero.mobile.data.otp.entity.OTPResponse
import com.cymero.mobile.domain.otp.entity.OTPEntity
import request.RequestMapper

object OtpEntityMapper : RequestMapper<OTPResponse, OTPEntity>() {
    override fun doMap(oldItem: OTPResponse) = OTPEntity().apply {
        oldItem.data?.also {
            // Success is inferred only from a non-null customToken, and a null otpSent becomes
            // false.
            otpSuccess = it.customToken != null
            otpTimeLimitRemaining = it.otpTimeLimitRemaining
            otpLimit = it.otpLimit
            otpSent = it.otpSent ?: false
            resendWhatsappAttemptLeft = it.resendWhatsappAttemptLeft
            resendSMSAttemptLeft = it.resendSMSAttemptLeft
            submitAttemptLeft = it.submitAttemptLeft
            customToken = it.customToken
            requestId = it.requestId
        }
    }
}
