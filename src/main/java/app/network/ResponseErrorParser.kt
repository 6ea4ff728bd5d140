/*
 * Classifies a cloud function JSON response by its "code" field and returns either the JSONObject
 * itself or an exception object, never throwing. Codes 500–599 become a server exception with a
 * localized message from string resources; "200" passes the object through; other codes are parsed
 * with Gson into ErrorResponse, and its data entries are joined into one message. A missing code,
 * and any exception raised while parsing, yield an HTTP exception.
 */
package app.network

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.cymero.mobile.R
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.presentation.app.App
import com.cymero.mobile.utils.isNonBlank
import org.json.JSONObject

object ResponseErrorParser {

    fun parseError(
        jsonResult: String,
        context: Context = App.getApp(),
    ): Any {
        try {
            val jObj = JSONObject(jsonResult)
            if (jObj.has("code")) {
                val statusCode = jObj.get("code").toString()
                // A non-numeric code throws here, and the outer catch turns that into an HTTP
                // exception carrying the exception's message.
                val codeInt = statusCode.toInt()
                if (codeInt in 500..599) {
                    val message =
                        context.resources.getString(R.string.generic_dialogerrorstyle2_errorcode_500)

                    // Every code in the range is reported as "500"; a 503, for example, also
                    // becomes "500".
                    return KFCServerException(
                        ErrorResponse(
                            code = "500",
                            message = message,
                            stringResId = R.string.generic_dialogerrorstyle2_errorcode_500
                        )
                    )
                } else {
                    // Compared as text, so 200 stored as a JSON number or as a string both match;
                    // codes such as 201 or 404 go to the error path.
                    if (statusCode == "200") {
                        return jObj
                    } else {
                        val gson = Gson()
                        val errResp = gson.fromJson(jsonResult, ErrorResponse::class.java)
                        var fullMessage: String? = null
                        errResp.data?.forEach {
                            if (isNonBlank(it)) {
                                if (TextUtils.isEmpty(fullMessage)) {
                                    fullMessage = it
                                } else {
                                    val mySB = "$fullMessage, $it"
                                    fullMessage = mySB
                                }
                            } else {
                                // An entry for which isNonBlank is false wipes what was joined so
                                // far, so for ["a", X, "b"] with X rejected the message is "b".
                                fullMessage = ""
                            }
                        }
                        if (!isNonBlank(fullMessage)) {
                            // Also covers null data and the case where the last entry was
                            // rejected.
                            fullMessage = "Unknown error from server"
                        }
                        errResp.message = fullMessage

                        return KFCHttpException(errResp)
                    }
                }
            } else {
                return KFCHttpException(ErrorResponse(message = "Non-standard Response"))
            }
        } catch (ex: Exception) {
            return KFCHttpException(ErrorResponse(message = ex.message.toString()))
        }
    }

}
