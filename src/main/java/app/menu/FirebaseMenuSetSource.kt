/*
 * Calls the getMenuSetItems cloud function and exposes its outcome as an RxJava Single of domain
 * menu set items. Request, response and error text are logged. A successful result is serialized
 * to JSON, parsed by ResponseParser, bound with Gson and mapped; any other outcome ends the Single
 * with an error.
 */
package app.menu

import android.content.Context
import app.network.ResponseParser
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.menu.entity.MenuSetItemResponse
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Single
import menu.mapper.MenuSetItemMapper
import org.json.JSONObject

class FirebaseMenuSetSource(
    private val context: Context,
    private val functions: FirebaseFunctions
) : MenuSetSource {

    override fun fetchMenuSetItems(data: Map<String, Any?>): Single<List<MenuSetItem>> {
        logNetworkEvent(
            data.toString(),
            LogStatus.REQUEST,
            name = "getMenuSetItems"
        )
        // Single.create runs this block once per subscriber, so each subscription invokes the
        // function again.
        return Single.create { emitter ->
            ResponseParser.callFunction(functions, "getMenuSetItems", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val response = task.result?.toJsonString() ?: ""
                        logNetworkEvent(
                            response,
                            LogStatus.RESPONSE,
                            name = "getMenuSetItems"
                        )
                        // The parsed value is branched on its type: a JSONObject is treated as
                        // data, a KFCHttpException is forwarded as the error, and anything else
                        // becomes a generic unknown-error exception.
                        when (val parsed = ResponseParser.parseResponse(response, context)) {
                            is JSONObject -> {
                                // The JSONObject is turned back into a string so Gson can bind it
                                // to MenuSetItemResponse.
                                val responseDto = Gson().fromJson(
                                    parsed.toString(),
                                    MenuSetItemResponse::class.java
                                )
                                emitter.onSuccess(MenuSetItemMapper.map(responseDto))
                            }
                            is KFCHttpException -> emitter.tryOnError(parsed)
                            else -> emitter.tryOnError(
                                KFCHttpException(
                                    ErrorResponse("Unknown error")
                                )
                            )
                        }
                    } else {
                        // A failed task that carries no exception still produces an error, so this
                        // branch always ends the Single.
                        val exception = task.exception ?: KFCHttpException(
                            ErrorResponse("Unknown error")
                        )
                        val errorMessage = exception.message
                        if (errorMessage != null) {
                            logNetworkEvent(
                                errorMessage,
                                LogStatus.ERROR,
                                name = "getMenuSetItems"
                            )
                        }
                        // tryOnError drops an error that arrives after disposal instead of passing
                        // it to the global RxJava error handler.
                        emitter.tryOnError(exception)
                    }
                }
        }
    }
}
