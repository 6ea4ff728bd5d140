/*
 * Implements the OTP service by calling the functions API to submit, request and check one-time
 * passwords, turning each raw response into an OTPEntity. Inside each flatMap, the body text goes
 * with the Android context to ResponseParser, and the code branches on the type of the parsed
 * result. A JSONObject result is decoded by Gson into OTPResponse and mapped by OtpEntityMapper.
 * An exception result becomes the Single's error. The calls share only the injected context and
 * API.
 */
package com.cymero.mobile.data.otp.repository

import android.content.Context
import api.FunctionsApi
import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.otp.entity.CheckOTPRequest
import com.cymero.mobile.data.otp.entity.OTPRequest
import com.cymero.mobile.data.otp.entity.OTPResponse
import com.cymero.mobile.data.otp.entity.SubmitOTPRequest
import com.cymero.mobile.domain.otp.entity.OTPEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Single
import app.network.ResponseParser
import org.json.JSONObject
import otp.OtpEntityMapper
import otp2.OtpService

/**
 * All three calls follow the same steps: build auth headers, log the request under the endpoint
 * path, then log the response and parse the raw body. Only the API method and the path differ.
 */
class OtpRepositoryImpl(
    private val context: Context,
    private val funcApi: FunctionsApi
) : OtpService {

    override fun submitOtp(request: SubmitOTPRequest, token: String): Single<OTPEntity> {
        // The headers and the request log entry are made when the method is called, not when the
        // returned Single is subscribed, so a Single that is never subscribed still logs a
        // request.
        val headers = authHeaders(token)
        // Unlike the other two calls, this one logs a fixed string instead of the request payload.
        logNetworkEvent("[redacted]", LogStatus.REQUEST, "/submitOTP")
        return funcApi.submitOtp(headers, request).flatMap { responseBody ->
            val body = responseBody.string()
            // A fixed string is logged here in place of the response body.
            logNetworkEvent("[redacted]", LogStatus.RESPONSE, "/submitOTP")

            // Any result that is neither a JSONObject nor the exception type becomes a generic
            // failure carrying "Unknown error".
            when (val result = ResponseParser.parseResponse(body, context)) {
                is JSONObject -> {
                    // The JSONObject is turned back into a string so Gson can decode it, and a new
                    // Gson instance is built for each response.
                    val otpResponse = Gson().fromJson(result.toString(), OTPResponse::class.java)
                    Single.just(OtpEntityMapper.map(otpResponse))
                }
                is KFCHttpException -> Single.error(result)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    override fun requestOtp(request: OTPRequest, token: String): Single<OTPEntity> {
        val headers = authHeaders(token)
        // The request is serialised to JSON so its contents appear in the log.
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/requestOTP")
        return funcApi.requestOtp(headers, request).flatMap { responseBody ->
            val body = responseBody.string()
            logNetworkEvent(body, LogStatus.RESPONSE, "/requestOTP")

            when (val result = ResponseParser.parseResponse(body, context)) {
                is JSONObject -> {
                    val otpResponse = Gson().fromJson(result.toString(), OTPResponse::class.java)
                    Single.just(OtpEntityMapper.map(otpResponse))
                }
                is KFCHttpException -> Single.error(result)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    override fun checkOtp(request: CheckOTPRequest, token: String): Single<OTPEntity> {
        val headers = authHeaders(token)
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/checkOTPAttempt")
        return funcApi.checkOtpAttempt(headers, request).flatMap { responseBody ->
            val body = responseBody.string()
            logNetworkEvent(body, LogStatus.RESPONSE, "/checkOTPAttempt")

            when (val result = ResponseParser.parseResponse(body, context)) {
                is JSONObject -> {
                    val otpResponse = Gson().fromJson(result.toString(), OTPResponse::class.java)
                    Single.just(OtpEntityMapper.map(otpResponse))
                }
                is KFCHttpException -> Single.error(result)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }
}
