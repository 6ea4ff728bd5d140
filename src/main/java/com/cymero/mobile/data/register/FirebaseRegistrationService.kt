/*
 * Implements RegistrationService by wrapping two asynchronous Firebase tasks in RxJava Singles: a
 * callable function named "activeUser" and the Auth lookup of sign-in methods for an email.
 * Because each call sits inside Single.create, nothing runs until a subscriber arrives, and each
 * listener ends the Single with one success or error. The function path logs the request, response
 * and failure through logNetworkEvent, and turns the parsed reply into true or an error.
 */
package com.cymero.mobile.data.register

import android.content.Context
import app.network.ResponseParser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Single
import org.json.JSONObject

class FirebaseRegistrationService(
    private val context: Context,
    private val auth: FirebaseAuth,
    private val functions: FirebaseFunctions
) : RegistrationService {

    override fun checkActiveUser(data: Map<String, Any?>): Single<Boolean> =
        Single.create { emitter ->
            logNetworkEvent(data.toString(), LogStatus.REQUEST, "activeUser")
            ResponseParser.callFunction(functions, "activeUser", data)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A null result becomes an empty string, which is still logged and parsed.
                        val responseStr = task.result?.toJsonString() ?: ""
                        logNetworkEvent(responseStr, LogStatus.RESPONSE, "activeUser")
                        // Any JSONObject reply counts as an active user, so this path never emits
                        // false.
                        when (val result = ResponseParser.parseResponse(responseStr, context)) {
                            is JSONObject -> emitter.onSuccess(true)
                            is KFCHttpException -> emitter.tryOnError(result)
                            else -> emitter.tryOnError(KFCHttpException(ErrorResponse("Unknown error")))
                        }
                    } else {
                        // A failed task with no exception still fails the Single with a generic
                        // error.
                        val exception = task.exception
                            ?: KFCHttpException(ErrorResponse("Unknown error"))
                        exception.message?.let { error ->
                            logNetworkEvent(
                                error,
                                LogStatus.ERROR,
                                "activeUser"
                            )
                        }
                        // tryOnError, unlike onError, does not pass the error to the global RxJava
                        // handler if the subscriber has already disposed.
                        emitter.tryOnError(exception)
                    }
                }
        }

    override fun isEmailAvailable(email: String): Single<Boolean> =
        Single.create { emitter ->
            auth.fetchSignInMethodsForEmail(email)
                .addOnSuccessListener { result ->
                    // The email is available only when no sign-in method is registered for it
                    val hasSignInMethods = result.signInMethods?.isNotEmpty()
                    if (hasSignInMethods!!) emitter.onSuccess(false) else emitter.onSuccess(true)
                }
                .addOnFailureListener { e -> emitter.tryOnError(e) }
        }
}
