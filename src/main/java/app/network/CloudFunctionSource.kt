/*
 * Adapts a cloud function call into an RxJava Single: subscribe starts the call through
 * CloudFunctionClient and attaches success and failure listeners that complete the emitter. On
 * success the payload is serialized to JSON, logged and classified by
 * ResponseParser.parseResponse; a JSONObject is turned into the typed result by the parser lambda
 * and then the RequestMapper, a returned HTTP exception is emitted as the error, and anything else
 * becomes an "Unknown error". Task failures are logged and forwarded unchanged.
 */
package app.network

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import org.json.JSONObject
import request.RequestMapper
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

class CloudFunctionSource<T, R : Any>(
    private val client: CloudFunctionClient,
    private val functionName: String,
    private val body: Map<String, Any?>,
    private val parser: (String) -> T?,
    private val converter: RequestMapper<T, R>
) : SingleOnSubscribe<R> {

    /**
     * Each subscription issues a new call with the same function name and body.
     */
    override fun subscribe(emitter: SingleEmitter<R>) {
        client.callFunction(functionName, body)
            .addOnSuccessListener(SuccessListener(functionName, parser, emitter, converter))
            .addOnFailureListener(FailureListener(functionName, emitter))
    }

    class SuccessListener<T, R : Any>(
        private val functionName: String,
        private val parser: (String) -> T?,
        private val emitter: SingleEmitter<R>,
        private val converter: RequestMapper<T, R>
    ) : OnSuccessListener<Any?> {
        override fun onSuccess(result: Any?) {
            // A null payload becomes the string "null", because toString on a null receiver yields
            // "null".
            val resultStr = result?.toJsonString().toString()
            logNetworkEvent(resultStr, LogStatus.RESPONSE, functionName)

            when (val parsed = ResponseParser.parseResponse(resultStr, functionName = functionName)) {
                is JSONObject -> {
                    val parsedData = parser(parsed.toString())
                    emitter.onSuccess(converter.map(parsedData as T))
                }

                is KFCHttpException -> emitter.tryOnError(parsed)

                else -> emitter.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    class FailureListener(
        private val functionName: String,
        private val emitter: SingleEmitter<*>
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            logNetworkEvent(e.message ?: "", LogStatus.ERROR, functionName)
            // tryOnError does not route the error to the global RxJava handler when the Single is
            // already disposed or finished.
            emitter.tryOnError(e)
        }
    }
}
