/*
 * OkHttp interceptor that turns non-successful responses into thrown exceptions and lets
 * successful ones pass through as they are. It reads the error body, parses it with Gson into
 * ErrorResponse and rebuilds message by joining the data entries, falling back to the HTTP code
 * and status text when parsing fails. The result is logged as JSON, then the codes listed in the
 * when block raise the server exception and any other code the HTTP exception.
 */
package app.network

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import java.io.IOException
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ErrorInterceptor : Interceptor {
    private var gson = Gson()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        if (!response.isSuccessful) {
            val data = response.body
            if (data != null) {
                // string() consumes the body, so it cannot be read again further down the chain.
                val str = data.string()
                if (str != null) {
                    var errorResponse: ErrorResponse
                    try {
                        errorResponse = gson.fromJson(str, ErrorResponse::class.java)
                            ?: throw JsonSyntaxException("Empty error body")
                        // Cleared so the message ends up built only from data; for data ["a", "b"]
                        // it becomes "a, b", and for [null, "x"] it becomes "Null response, x".
                        errorResponse.message = ""
                        val errorList = errorResponse.data
                        errorList?.forEach { err ->
                            if (err == null) { errorResponse.message = "Null response" }
                            else {
                                if (!TextUtils.isEmpty(errorResponse.message)) {
                                    val mySB = "${errorResponse.message}, " + err
                                    errorResponse.message = mySB
                                } else {
                                    errorResponse.message = err
                                }
                            }
                        }
                    } catch (e: JsonSyntaxException) {
                        errorResponse = ErrorResponse()
                        errorResponse.code = response.code.toString()
                        errorResponse.message = response.message
                    }
                    AppLogger.log(gson.toJson(errorResponse))
                    when (response.code.toString()) {
                        KFCHttpException.CODE_BAD_REQUEST, KFCHttpException.CODE_UNAUTHORIZED, KFCHttpException.CODE_FORBIDDEN, KFCHttpException.CODE_SERVER_ERROR -> throw KFCServerException(errorResponse)
                        else -> throw KFCHttpException(errorResponse)
                    }
                }
            }
            // Reached only when the error response has no body; an empty JSON-typed body is
            // substituted.
            response = response.newBuilder().body("".toResponseBody("application/json".toMediaType())).build()
        }
        return response
    }
}
