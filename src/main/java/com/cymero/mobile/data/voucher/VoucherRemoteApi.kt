/*
 * Implements VoucherApi over three different remote paths. The detail call goes through
 * FunctionsApi and turns the raw body into a response object with VoucherDetailParser. The list
 * call runs the "listUserVoucherV3" function through ResponseParser and FirebaseFunctions, with
 * the result routed into the Single's emitter. The QR call hands CloudFunctionSource to
 * Single.create. Each path logs its request, and the first two also log their response, through
 * logNetworkEvent.
 */
package com.cymero.mobile.data.voucher

import android.content.Context
import api.FunctionsApi
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailResponse
import com.cymero.mobile.data.voucher.entity.UserVoucherRequest
import com.cymero.mobile.data.voucher.entity.UserVouchersResponse
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.extractResultField
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import com.cymero.mobile.utils.DeviceIdentifier
import app.common.handler.DefaultItemHandler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.network.CloudFunctionClient
import app.network.CloudFunctionSource
import app.network.ResponseParser
import okhttp3.ResponseBody
import org.json.JSONObject

class VoucherRemoteApi(
    private val context: Context,
    private val firebaseFunctions: FirebaseFunctions,
    private val funcApi: FunctionsApi,
    private val functions: CloudFunctionClient,
) : VoucherApi {
    override fun getUserVoucherDetail(token: String, request: UserVoucherRequest): Single<UserVoucherDetailResponse> {
        // The raw token is prefixed with the Bearer scheme before authHeaders builds the header
        // map.
        val authToken = "Bearer $token"
        val headers = authHeaders(authToken)
        val logPath = "AuthToken"
        // Only header names are logged so the bearer token stays out of the log
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, logPath)
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/getUserVoucherDetail")
        // The request starts only when the Single is subscribed, and the raw body is then parsed
        // by VoucherDetailParser.
        return funcApi.getUserVoucherDetail(headers, request).flatMap(VoucherDetailParser)
    }

    /**
     * Turns one raw response body into the detail response, or into an error Single, so that
     * flatMap can forward either outcome.
     */
    private object VoucherDetailParser : (ResponseBody) -> Single<UserVoucherDetailResponse> {
        override fun invoke(response: ResponseBody): Single<UserVoucherDetailResponse> {
            val logPath = "/getUserVoucherDetail"
            // OkHttp's string() reads the whole body and closes it, so the body can only be read
            // here once.
            val resultString = response.string()
            logNetworkEvent(resultString, LogStatus.RESPONSE, logPath)
            val extractedJson = resultString.extractResultField()
            // Parsing yields either a JSONObject or a KFCHttpException
            val parsed = ResponseParser.parseResponse(extractedJson)
            return when {
                parsed is JSONObject -> {
                    // The JSONObject is written back to text and read again by Gson into the
                    // response class.
                    val resultDetailData = Gson().fromJson(parsed.toString(), UserVoucherDetailResponse::class.java)
                    Single.just(resultDetailData)
                }

                parsed is KFCHttpException -> Single.error(parsed)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    override fun getUserVouchers(): Single<UserVouchersResponse> {
        // The request id is built once, when the Single is made, so a second subscription to the
        // same Single sends the same id.
        val metadata = mapOf("requestId" to DeviceIdentifier().generateDeviceId())
        logNetworkEvent(metadata.toJsonString(), LogStatus.REQUEST, "listUserVoucherV3")
        // Nothing is called until subscription, and each subscriber starts its own call to the
        // function.
        return Single.create { emitter ->
            subscribeListUserVouchers(metadata, emitter)
        }
    }

    private fun subscribeListUserVouchers(data: Map<String, Any>, emitter: SingleEmitter<UserVouchersResponse>) {
        ResponseParser.callFunction(firebaseFunctions, "listUserVoucherV3", data)
            .addOnCompleteListener { task -> onListUserVouchersResult(emitter, task) }
    }

    /**
     * Turns the finished task into exactly one emitter signal, either success or error.
     */
    private fun onListUserVouchersResult(
        emitter: SingleEmitter<UserVouchersResponse>,
        task: Task<Any?>
    ) {
        if (task.isSuccessful) {
            val result = task.result
            // A null task result becomes an empty string, and that string still goes to the
            // parser.
            val resultJson = result?.toJsonString().orEmpty()
            val resultLog = "listUserVoucherV3"
            logNetworkEvent(resultJson, LogStatus.RESPONSE, resultLog)

            val parsed = ResponseParser.parseResponse(resultJson)

            when {
                parsed is JSONObject -> {
                    val resultDetailData = Gson().fromJson(parsed.toString(), UserVouchersResponse::class.java)
                    emitter.onSuccess(resultDetailData)
                }

                // tryOnError is used because RxJava's onError on an already disposed emitter would
                // report the error to RxJavaPlugins.
                parsed is KFCHttpException -> emitter.tryOnError(parsed)

                else -> emitter.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
            }
        } else {
            // A failed task with no exception attached still fails the Single, using a generic
            // "Unknown error".
            val error = task.exception as Exception? ?: KFCHttpException(ErrorResponse("Unknown error"))
            // The error is logged only when it has a message.
            error.message?.let { message -> logNetworkEvent(message, LogStatus.ERROR, "listUserVoucherV3") }
            emitter.tryOnError(error)
        }
    }

    /**
     * Gson reads the QR result into untyped values: objects become maps, arrays become lists, and
     * numbers become doubles.
     */
    private object QrVoucherResultParser : (String) -> Any? {
        /**
         * TypeToken has a protected constructor and captures its type from a subclass, so this
         * empty subclass is needed.
         */
        private class QrVoucherResultTypeToken : TypeToken<Any>()

        override fun invoke(result: String): Any? {
            val type = QrVoucherResultTypeToken().type
            return Gson().fromJson(result, type)
        }
    }

    override fun processQrVoucher(data: Map<String, Any?>): Single<Unit> {
        logNetworkEvent(data.toString(), LogStatus.REQUEST, "processQrVoucher")
        // CloudFunctionSource acts as the subscribe logic, so the function "processQrVoucher" runs
        // once per subscription.
        return Single.create(
            CloudFunctionSource(
                functions,
                "processQrVoucher",
                data,
                QrVoucherResultParser,
                DefaultItemHandler
            )
        )
    }
}
