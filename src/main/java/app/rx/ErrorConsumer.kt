/*
 * Turns any RxJava error into a KFCHttpException for the subclass's onError, after logging it with
 * Timber. An error that is already a KFCHttpException passes through. Any other error goes to
 * toHttpException, which gives network failures a no-connection message and keeps other errors'
 * own text, or a generic fallback.
 */
package app.rx

import com.google.firebase.FirebaseNetworkException
import com.cymero.mobile.R
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.presentation.app.App
import io.reactivex.functions.Consumer
import timber.log.Timber
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException

abstract class ErrorConsumer: Consumer<Throwable> {

    private fun toHttpException(throwable: Throwable): KFCHttpException {
        val errorResponse = ErrorResponse()
        return when {
            // Network exception types and the messages DEADLINE_EXCEEDED or INTERNAL all count as
            // no connection; a null message simply fails these equals checks.
            throwable is UnknownHostException ||
            throwable is ConnectException ||
            throwable is SocketTimeoutException ||
            throwable is UnknownServiceException ||
            throwable is FirebaseNetworkException ||
            throwable.message.equals("DEADLINE_EXCEEDED") ||
            throwable.message.equals("INTERNAL") -> {

                errorResponse.message = App.getApp().getResources().getString(R.string.generic_noconnection_body)
                errorResponse.stringResId = R.string.generic_noconnection_body
                KFCNetWorkException(errorResponse)
            }
            else -> {
                // A null message or the exact text Unknown error gives the unknown_error string;
                // any other message, such as boom, is kept as is.
                errorResponse.message = throwable.message?.let { errorMessage ->
                    if (!throwable.message.equals("Unknown error")) errorMessage
                    else App.getApp().getResources().getString(R.string.unknown_error)
                } ?: App.getApp().getResources().getString(R.string.unknown_error)
                KFCHttpException(errorResponse)
            }
        }
    }

    @Throws(JSONException::class)
    override fun accept(throwable: Throwable) {
        Timber.tag("CustomErrorConsumer").e(throwable)
        // Passing a KFCHttpException unchanged keeps its existing response, including any
        // stringResId.
        if (throwable is KFCHttpException) {
            onError(throwable)
        } else {
            onError(toHttpException(throwable))
        }
    }

    @Throws(JSONException::class)
    abstract fun onError(exception: KFCHttpException)
}
