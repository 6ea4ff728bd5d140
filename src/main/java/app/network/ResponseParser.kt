/*
 * Turns a JSON response string into either the success object or an exception value, and
 * separately invokes Firebase callable functions. parseResponse is the entry point. It parses the
 * string, unwraps an optional "result" envelope and hands the object carrying "code" to
 * buildErrorException. That method maps 4xx and 5xx ranges to two generic errors and a fixed table
 * of application codes to localized string resources. Unlisted codes get a message assembled from
 * the response's data entries. Code 2103 is delegated to buildMenuUnavailableException, which
 * reads unavailable items and order details. Results, including parse failures, are returned
 * rather than thrown, so callers must check the type of the Any they receive.
 */
package app.network

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.R
import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.entity.ErrorResponseWithData
import com.cymero.mobile.data.common.exceptions.KFCCateringMinQuantityException
import com.cymero.mobile.data.common.exceptions.KFCCateringOrderFailedException
import com.cymero.mobile.data.common.exceptions.KFCCateringOverQuantityException
import com.cymero.mobile.data.common.exceptions.KFCClosedOrMaintenanceExceptionHMD
import com.cymero.mobile.data.common.exceptions.KFCClosedOrMaintenanceExceptionPNP
import com.cymero.mobile.data.common.exceptions.KFCCustomTitleException
import com.cymero.mobile.data.common.exceptions.KFCDeliveryException
import com.cymero.mobile.data.common.exceptions.KFCDeliveryOverQuantityException
import com.cymero.mobile.data.common.exceptions.KFCDeliveryStoreNotAvailableException
import com.cymero.mobile.data.common.exceptions.KFCDeliveryTypeException
import com.cymero.mobile.data.common.exceptions.KFCDeviceOutsideTimezone
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCInvalidCateringDeliveryTime
import com.cymero.mobile.data.common.exceptions.KFCMaximumOrderLimitException
import com.cymero.mobile.data.common.exceptions.KFCMenuUnavailableException
import com.cymero.mobile.data.common.exceptions.KFCNoNearbyOutletException
import com.cymero.mobile.data.common.exceptions.KFCNotServingDeliveryException
import com.cymero.mobile.data.common.exceptions.KFCReviewOrderDeliveryHoursException
import com.cymero.mobile.data.common.exceptions.KFCReviewOrderOperationalHoursException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.data.deliveryMethod.entity.DeliveryOverQuantityResponse
import com.cymero.mobile.data.order.entity.OrderDetailData
import com.cymero.mobile.data.order.entity.OrderMenuUnavailableResponse
import com.cymero.mobile.presentation.app.App
import com.cymero.mobile.utils.isNonBlank
import app.mapper.OrderDetailMapper
import org.json.JSONObject

// Maps callable-function responses to their result or to a typed exception
object ResponseParser {

    /**
     * Parsing failures are returned, not thrown. The value is either the code-200 JSONObject or an
     * exception object built here or by buildErrorException. context defaults to the application
     * instance and supplies every string resource except those for code 2103. functionName is
     * consulted only for codes 3301 to 3303.
     */
    fun parseResponse(jsonResult: String, context: Context = App.getApp(), functionName: String? = null): Any {
        return try {
            val responseJsonObj = JSONObject(jsonResult)

            // A response wrapped as {"result": {...}} is examined at its inner object, so
            // {"result":{"code":1149}} and {"code":1149} give the same outcome. If result is
            // present but not an object, getJSONObject throws and the catch below handles it.
            if (responseJsonObj.has("result")) {
                buildErrorException(context, responseJsonObj.getJSONObject("result"), functionName)
            } else if (responseJsonObj.has("code")) {
                buildErrorException(context, responseJsonObj, functionName)
            } else {
                // Valid JSON with neither key yields the fixed "Non-standard Response" message
                // instead of failing.
                KFCHttpException(ErrorResponse(message = "Non-standard Response"))
            }
        } catch (e: Exception) {
            // Catches malformed JSON, a result object lacking code, and a non-numeric code, for
            // which toInt in buildErrorException throws NumberFormatException. It also catches
            // missing nested objects for code 2103. A null exception message becomes the literal
            // text "null" through toString.
            KFCHttpException(ErrorResponse(message = e.message.toString()))
        }
    }

    /**
     * Invokes the named callable with requestData and exposes only its decoded data. The payload
     * is not passed through parseResponse here, so the returned task carries the raw data or
     * fails.
     */
    fun callFunction(
        functions: FirebaseFunctions,
        functionName: String,
        requestData: Map<String, Any?>
    ): Task<Any> {
        // continueWith runs extractTaskResult after the call completes, whether it succeeded or
        // failed.
        return functions.getHttpsCallable(functionName)
            .call(requestData)
            .continueWith { task ->
                extractTaskResult(task)
            }
    }

    /**
     * The suppression covers the cast that restores the generic argument of the code-9001 data
     * wrapper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildErrorException(context: Context, responseJsonObj: JSONObject, functionName: String? = null): Any {
        // get accepts a number or a string, so 1149 and "1149" both become "1149" for the matching
        // below. A missing code throws JSONException, which parseResponse turns into an exception
        // value.
        val errorCode = responseJsonObj.get("code").toString()

        // Range checks run before the table, so every code from 400 to 499, for example 404,
        // collapses to code "400" with one generic message. Four-digit codes such as 4101 fall
        // outside this range and reach the table.
        if (errorCode.toInt() in 400..499) {
            return KFCServerException(
                ErrorResponse(
                    code = "400",
                    message = context.resources.getString(R.string.generic_dialogerrorstyle2_errorcode_400),
                    stringResId = R.string.generic_dialogerrorstyle2_errorcode_400
                )
            )
        }

        // Likewise every code from 500 to 599, for example 503, becomes code "500". Code 200
        // passes both checks untouched.
        if (errorCode.toInt() in 500..599) {
            return KFCServerException(
                ErrorResponse(
                    code = "500",
                    message = context.resources.getString(R.string.generic_dialogerrorstyle2_errorcode_500),
                    stringResId = R.string.generic_dialogerrorstyle2_errorcode_500
                )
            )
        }

        // Only codes outside both ranges arrive here. Each listed code returns at once, while an
        // unlisted one leaves through the empty else and reaches the generic handling below.
        when (errorCode) {
            "200" -> {
                // On success the object itself is returned, so the caller receives the payload and
                // must tell it apart from the exception values by type.
                return responseJsonObj
            }

            "1002" -> {
                // Most branches follow this pattern: the code is copied into ErrorResponse, the
                // message is resolved now from context, and stringResId keeps the resource id, so
                // both the text and the id reach the caller.
                return KFCHttpException(
                    ErrorResponse(
                        code = "1002",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1002),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1002
                    )
                )
            }

            "1006" -> { //Device Outside of Timezone
                // Only the exception type differs from the general pattern. The code, message and
                // resource id are filled the same way.
                return KFCDeviceOutsideTimezone(
                    ErrorResponse(
                        code = "1006",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1006),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1006
                    )
                )
            }

            "1007" -> {
                // This branch fills title, message and button from three separate resources, and
                // stringResId points at the title resource only.
                return KFCCustomTitleException(
                    ErrorResponse(
                        code = "1007",
                        title = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1007_title),
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1007_message),
                        button = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1007_button),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1007_title
                    )
                )
            }

            "1103" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "1103",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1103),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1103
                    )
                )
            }

            "1141", "1145", "1200", "1202" -> {
                // Four codes share one message, and no code is set in the ErrorResponse, so the
                // caller cannot tell which of the four was received.
                return KFCHttpException(
                    ErrorResponse(
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1141_1145_1200_1202),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1141_1145_1200_1202
                    )
                )
            }

            "1147" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "1147",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1147),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1147
                    )
                )
            }

            "1148" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "1148",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1148),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1148
                    )
                )
            }

            "1149" -> {
                // Codes 1149 and 1150 each return their own exception type, letting callers react
                // to them separately from the general HTTP exception.
                return KFCReviewOrderOperationalHoursException(
                    ErrorResponse(
                        code = "1149",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1149),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1149
                    )
                )
            }

            "1150" -> {
                return KFCReviewOrderDeliveryHoursException(
                    ErrorResponse(
                        code = "1150",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1150),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1150
                    )
                )
            }

            "1154" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "1154",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1154),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1154
                    )
                )
            }

            "1157", "1159" -> {
                // As with the shared branch above, the two codes are merged and the code field is
                // left unset.
                return KFCDeliveryStoreNotAvailableException(
                    ErrorResponse(
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1157_1159),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1157_1159
                    )
                )
            }

            "1158" -> {
                return KFCClosedOrMaintenanceExceptionPNP(
                    ErrorResponse(
                        code = "1158",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1158),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1158
                    )
                )
            }

            "1201" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "1201",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1201),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1201
                    )
                )
            }

            "1242" -> {
                return KFCMaximumOrderLimitException(
                    ErrorResponse(
                        code = "1242",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1242),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1242
                    )
                )
            }

            "1243" -> {
                return KFCNotServingDeliveryException(
                    ErrorResponse(
                        code = "1243",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1243),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1243
                    )
                )
            }

            "1248" -> {
                return KFCClosedOrMaintenanceExceptionHMD(
                    ErrorResponse(
                        code = "1248",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1248),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1248
                    )
                )
            }

            "1263" -> {
                return KFCNoNearbyOutletException(
                    ErrorResponse(
                        code = "1263",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_1263),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1263
                    )
                )
            }

            "1270" -> {
                // Only stringResId is set; unlike the neighbouring branches, no message text is
                // resolved here.
                return KFCDeliveryTypeException(
                    ErrorResponse(
                        code = "1270",
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_1270
                    )
                )
            }

            "2103" -> { //Unavailable Menu
                // Building this result reads nested data objects, so a response without data
                // throws JSONException, which parseResponse catches.
                return buildMenuUnavailableException(responseJsonObj)
            }

            "3008" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3008",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3008),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_3008
                    )
                )
            }

            "3101" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3101",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3101),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_3101
                    )
                )
            }

            "3102" -> { //HTTP_GOPAY_LINK_ERROR_EXCEPTION
                return KFCHttpException(
                    ErrorResponse(
                        code = "3102",
                        message = context.resources.getString(R.string.general_profile_linkedaccount_errorgopayaccount),
                        stringResId = R.string.general_profile_linkedaccount_errorgopayaccount
                    )
                )
            }

            "3103" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3103",
                        message = context.resources.getString(R.string.general_profile_linkedaccount_errorgauthentication),
                        stringResId = R.string.general_profile_linkedaccount_errorgauthentication
                    )
                )
            }

            "3104" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3104",
                        message = context.resources.getString(R.string.general_profile_linkedaccount_errorgeneric),
                        stringResId = R.string.general_profile_linkedaccount_errorgeneric
                    )
                )
            }

            "3105" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3105",
                        message = context.resources.getString(R.string.checkout_hmdpnp_revieworder_generic_gopay_error_3105),
                        stringResId = R.string.checkout_hmdpnp_revieworder_generic_gopay_error_3105
                    )
                )
            }

            "3301" -> { //HTTP_OTTOPAY_ERROR
                // The message depends on the calling function: a functionName equal to this
                // literal selects the _regenerate resource, while any other value, null included,
                // selects the plain one. Codes 3302 and 3303 repeat the same choice.
                return if (functionName == "regenerateOttopaySecurePage") {
                    KFCHttpException(
                        ErrorResponse(
                            code = "3301",
                            message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3301_regenerate),
                            stringResId = R.string.generic_dialogerrorstyle1_errorcode_3301_regenerate
                        )
                    )
                } else {
                    KFCHttpException(
                        ErrorResponse(
                            code = "3301",
                            message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3301),
                            stringResId = R.string.generic_dialogerrorstyle1_errorcode_3301
                        )
                    )
                }
            }

            "3302" -> { //HTTP_OTTOPAY_ERROR
                return if (functionName == "regenerateOttopaySecurePage") {
                    KFCHttpException(
                        ErrorResponse(
                            code = "3302",
                            message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3302_regenerate),
                            stringResId = R.string.generic_dialogerrorstyle1_errorcode_3302_regenerate
                        )
                    )
                } else {
                    KFCHttpException(
                        ErrorResponse(
                            code = "3302",
                            message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3302),
                            stringResId = R.string.generic_dialogerrorstyle1_errorcode_3302
                        )
                    )
                }
            }

            "3303" -> { //HTTP_OTTOPAY_ERROR
                return if (functionName == "regenerateOttopaySecurePage") {
                    KFCHttpException(
                        ErrorResponse(
                            code = "3303",
                            message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3303_regenerate),
                            stringResId = R.string.generic_dialogerrorstyle1_errorcode_3303_regenerate
                        )
                    )
                } else {
                    KFCHttpException(
                        ErrorResponse(
                            code = "3303",
                            message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3303),
                            stringResId = R.string.generic_dialogerrorstyle1_errorcode_3303
                        )
                    )
                }
            }

            "3304" -> {
                // From 3304 onward the branches return to the single-message pattern with no
                // dependence on functionName.
                return KFCHttpException(
                    ErrorResponse(
                        code = "3304",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3304),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_3304
                    )
                )
            }

            "3305" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3305",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3305),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_3305
                    )
                )
            }

            "3306" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3306",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3306),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_3306
                    )
                )
            }

            "3307" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "3307",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_3307),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_3307
                    )
                )
            }

            "4101" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "4101",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_4101),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_4101
                    )
                )
            }

            "4102" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "4102",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_4102),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_4102
                    )
                )
            }

            "5103" -> {
                return KFCHttpException(
                    ErrorResponse(
                        code = "5103",
                        message = context.resources.getString(R.string.generic_dialogerrorstyle1_errorcode_5103),
                        stringResId = R.string.generic_dialogerrorstyle1_errorcode_5103
                    )
                )
            }

            "7001" -> { // HTTP_CLAIM_VOUCHER_EXCEPTION
                // Codes 7001 to 7004 use description strings rather than the dialog error-code
                // strings used by the other branches.
                return KFCHttpException(
                    ErrorResponse(
                        code = "7001",
                        message = context.resources.getString(R.string.description_claim_voucher_expired),
                        stringResId = R.string.description_claim_voucher_expired
                    )
                )
            }

            "7002" -> { //HTTP_CLAIM_VOUCHER_EXCEPTION
                return KFCHttpException(
                    ErrorResponse(
                        code = "7002",
                        message = context.resources.getString(R.string.description_claim_voucher_already_scanned),
                        stringResId = R.string.description_claim_voucher_already_scanned
                    )
                )
            }

            "7003" -> { //HTTP_CLAIM_VOUCHER_EXCEPTION
                return KFCHttpException(
                    ErrorResponse(
                        code = "7003",
                        message = context.resources.getString(R.string.description_qr_code_not_valid),
                        stringResId = R.string.description_qr_code_not_valid
                    )
                )
            }

            "7004" -> { //HTTP_CLAIM_VOUCHER_EXCEPTION
                return KFCHttpException(
                    ErrorResponse(
                        code = "7004",
                        message = context.resources.getString(R.string.description_claim_voucher_setup_not_found),
                        stringResId = R.string.description_claim_voucher_setup_not_found
                    )
                )
            }

            "9000" -> { //KFC_DELIVERY_EXCEPTION
                // This branch returns a dedicated delivery exception type, while keeping the same
                // code, message and resource fields.
                return KFCDeliveryException(
                    ErrorResponse(
                        code = "9000",
                        message = context.resources.getString(R.string.message_error_delivery_service_not_available),
                        stringResId = R.string.message_error_delivery_service_not_available
                    )
                )
            }

            "9001" -> { // KFC_DELIVERY_OVER_QUANTITY_EXCEPTION
                // The anonymous TypeToken subclass captures the full generic type, so Gson decodes
                // data as DeliveryOverQuantityResponse instead of a generic map.
                val type = object : TypeToken<BaseResponse<DeliveryOverQuantityResponse>>() {}.type
                // The whole response is decoded, not just data. The result is cast back to
                // BaseResponse<*> because fromJson is called with type parameter Any.
                val responseJson: BaseResponse<*> = Gson().fromJson<Any>(
                    responseJsonObj.toString(),
                    type
                ) as BaseResponse<*>
                val data = responseJson.data
                // No message string is resolved; the wrapper carries the template resource id and
                // the decoded data instead of finished text.
                val errorResponseWithData = ErrorResponseWithData(
                    messageRes = R.string.template_delivery_over_quantity,
                    data = data
                )
                // The cast only restates the generic argument lost through BaseResponse<*>. data
                // itself was already decoded to the right type by the TypeToken.
                return KFCDeliveryOverQuantityException(errorResponseWithData as ErrorResponseWithData<DeliveryOverQuantityResponse>)
            }

            //KFC_CATERING_ORDER_INVALID_TIME_EXCEPTION
            "9003" -> return KFCInvalidCateringDeliveryTime(
                ErrorResponse(
                    code = "9003"
                )
            )

            //KFC_CATERING_ORDER_FAILED_EXCEPTION
            "9004" -> return KFCCateringOrderFailedException(
                ErrorResponse(
                    code = "9004"
                )
            )

            //KFC_CATERING_MIN_QUANTITY_EXCEPTION
            "9005" -> return KFCCateringMinQuantityException(
                ErrorResponse(
                    code = "9005"
                )
            )

            "9006" -> return KFCCateringOverQuantityException(
                ErrorResponse(
                    code = "9006"
                )
            )

            else -> {
            }
        }
        // Reached only for unlisted codes. The full object is decoded into ErrorResponse, so
        // fields such as data come from the response.
        val errorResponse: ErrorResponse =
            Gson().fromJson(responseJsonObj.toString(), ErrorResponse::class.java)

        // Collects the data entries into one comma-separated message.
        val builder = StringBuilder()

        // A blank entry discards the message collected so far
        errorResponse.data?.forEach { data ->
            if (!data.isNonBlank()) {
                // Clearing on a blank entry keeps only the entries after the last blank: data
                // ["a", "", "b", "c"] yields "b, c".
                builder.setLength(0)
            } else {
                // An empty builder, whether at the start or after a reset, takes the entry without
                // a separator, so the text never begins with a comma.
                if (TextUtils.isEmpty(builder)) {
                    builder.append(data)
                } else {
                    builder.append(", ")
                    builder.append(data)
                }
            }
        }
        // Any message decoded from the response is replaced. The joined text is used if non-blank;
        // otherwise the fixed fallback applies, which also covers null data and data ending in a
        // blank entry.
        errorResponse.message =
            if (builder.toString().isNonBlank()) builder.toString() else "Unknown error from server"

        return KFCHttpException(errorResponse)
    }

    /**
     * Covers the casts below, where Gson results decoded with type Any are cast to their concrete
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildMenuUnavailableException(responseJsonObj: JSONObject): KFCMenuUnavailableException {
        // getJSONObject throws if data is absent or not an object, and parseResponse catches that.
        val dataJsonObj = responseJsonObj.getJSONObject("data")
        // Two layouts are handled: either data holds both unavailableMenus and order objects, or
        // the response is decoded whole with data as the map of item code to text.
        if (responseJsonObj.getJSONObject("data").has("unavailableMenus")) { //ERROR CODE 2103
            // Decodes unavailableMenus as a string-to-string map whose keys later become the
            // item-code list.
            val unavailableMenusType = object : TypeToken<Map<String, String>>() {}.type
            val unavailableMenusResponse: Map<String, String> =
                Gson().fromJson<Any>(
                    dataJsonObj.getJSONObject("unavailableMenus").toString(),
                    unavailableMenusType
                ) as Map<String, String>

            val orderDetailType = object : TypeToken<OrderDetailData>() {}.type
            // order must also be present. It is decoded to OrderDetailData and then converted by
            // OrderDetailMapper into the entity stored on the response.
            val orderDetailResponse =
                Gson().fromJson<Any>(
                    dataJsonObj.getJSONObject("order").toString(),
                    orderDetailType
                ) as OrderDetailData

            val orderDetailEntity = OrderDetailMapper.toDetailEntity(orderDetailResponse)
            // Texts are joined with joinToString's default ", " separator, and the keys become the
            // code list, both taken from the same map: {"A1":"Burger","B2":"Fries"} gives "Burger,
            // Fries" and [A1, B2].
            val unavailableMessage = unavailableMenusResponse.values.joinToString()
            val menuItemsCode = unavailableMenusResponse.keys.toMutableList()

            // The user-facing text is read through App.getApp() rather than the Context given to
            // buildErrorException. The joined item texts go into the second object instead.
            val errorResponse = ErrorResponse(
                code = "2103",
                message = App.getApp().resources.getString(R.string.generic_dialogerrorstyle1_errorcode_2103),
                stringResId = R.string.generic_dialogerrorstyle1_errorcode_2103
            )

            val orderMenuUnavailableResponse = OrderMenuUnavailableResponse().apply {
                // code is read back from the response as a string, while ErrorResponse above uses
                // the literal "2103".
                code = responseJsonObj.getString("code")
                // data receives a HashMap copy of the decoded map.
                data = HashMap(unavailableMenusResponse)
                message = unavailableMessage
                menuItemCodes = menuItemsCode
                this.orderDetail = orderDetailEntity
            }

            return KFCMenuUnavailableException(errorResponse, orderMenuUnavailableResponse)
        } else { //ERROR CODE 2103
            // Without unavailableMenus, the whole response is decoded into
            // OrderMenuUnavailableResponse, so its data field is expected to be the
            // item-code-to-text map itself.
            val orderMenuUnavailableResponse: OrderMenuUnavailableResponse = Gson().fromJson(
                responseJsonObj.toString(),
                OrderMenuUnavailableResponse::class.java
            )
            val menuItemsCode = mutableListOf<String>()
            // When data is null, the message decoded from the response is kept and the code list
            // stays empty.
            orderMenuUnavailableResponse.data?.let {
                val dataMessage = StringBuilder("")
                // isFirstLoop places ", " only between entries, so this produces the same text as
                // joinToString in the other branch: entries A1=Burger and B2=Fries give "Burger,
                // Fries".
                var isFirstLoop = true
                for ((key, value) in it) {
                    menuItemsCode.add(key)
                    if (isFirstLoop) {
                        isFirstLoop = false
                    } else {
                        dataMessage.append(", ")
                    }
                    dataMessage.append(value)
                }
                orderMenuUnavailableResponse.message = dataMessage.toString()
            }
            // The list is assigned even when empty, so menuItemCodes is set on both paths.
            orderMenuUnavailableResponse.menuItemCodes = menuItemsCode

            // The same user-facing text as the other layout, so callers see one message for code
            // 2103 whichever shape arrived.
            val errorResponse = ErrorResponse(
                code = "2103",
                message = App.getApp().resources.getString(R.string.generic_dialogerrorstyle1_errorcode_2103),
                stringResId = R.string.generic_dialogerrorstyle1_errorcode_2103
            )

            return KFCMenuUnavailableException(errorResponse, orderMenuUnavailableResponse)
        }
    }

    /**
     * Runs inside continueWith, so its return value becomes the result of the task returned by
     * callFunction.
     */
    private fun extractTaskResult(task: Task<HttpsCallableResult>): Any? {
        // Reading result on a failed task throws, and that exception fails the continuation task
        // instead of producing a value.
        val result = task.result
        // The ?. tolerates a null result, and data itself may be null when the function returned
        // nothing.
        return result?.data
    }
}
