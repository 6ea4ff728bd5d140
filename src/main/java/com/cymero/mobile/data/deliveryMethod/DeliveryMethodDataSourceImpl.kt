/*
 * Implements the delivery lookups over FunctionsApi. Each call builds bearer headers from the
 * token, logs them and the request, and sends it. The raw ResponseBody then goes through a flatMap
 * stage in two steps. A handler logs the text and sorts it by what ResponseParser returns. A
 * parser turns the accepted JSON into a typed ResponseWithResult with Gson, and a mapper turns
 * that into domain entities. The endpoint string given to each handler is used only as the log
 * tag. Failures reach the caller as Single errors.
 */
package com.cymero.mobile.data.deliveryMethod

import api.FunctionsApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.deliveryMethod.entity.DeliveryMethodChannelResponse
import com.cymero.mobile.data.deliveryMethod.entity.DeliveryPriceResponse
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryMethodChannelRequest
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toBearerHeader
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Single
import io.reactivex.SingleSource
import app.delivery.mapper.DeliveryMethodChannelMapper
import app.delivery.mapper.DeliveryPriceMapper
import app.network.ResponseParser
import okhttp3.ResponseBody
import org.json.JSONObject
import request.RequestMapper

class DeliveryMethodDataSourceImpl(
    private val functionApi: FunctionsApi,
) : DeliveryMethodDataSource {

    override fun getDeliveryPrice(
        token: String,
        body: GetDeliveryPriceRequest
    ): Single<DeliveryPriceEntity> {
        val headers = authHeaders(token.toBearerHeader())
        // only the header names are logged so the token stays out of the log
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")
        // If toJsonString gives null, nothing is logged for the body, but the request is still
        // sent unchanged.
        body.toJsonString()?.let { logNetworkEvent(it, LogStatus.REQUEST, "/getDeliveryPrice") }
        // The handler runs only when the API Single succeeds. An error from functionApi passes
        // through as it is, without logging or wrapping.
        return functionApi.getDeliveryPrice(
            headers,
            body
        )
            .flatMap(
                PriceResponseHandler(
                    "/getDeliveryPrice",
                    PriceResponseParser(DeliveryPriceMapper)
                )
            )
    }

    override fun getDeliveryMethodChannel(
        token: String,
        body: GetDeliveryMethodChannelRequest
    ): Single<List<DeliveryMethodChannelEntity>> {
        val headers = authHeaders(token.toBearerHeader())
        // only the header names are logged so the token stays out of the log
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.let { logNetworkEvent(it, LogStatus.REQUEST, "/getDeliveryChannel") }
        return functionApi.getDeliveryMethodChannel(
            headers,
            body
        )
            .flatMap(
                ChannelResponseHandler(
                    "/getDeliveryChannel",
                    ChannelResponseParser(DeliveryMethodChannelMapper)
                )
            )
    }

    // Logs the raw body, then hands a JSON object on to the parser and turns anything else into an error
    private class ChannelResponseHandler(
        private val name: String,
        private val proceedResponse: (String) -> Single<List<DeliveryMethodChannelEntity>>
    ) : (ResponseBody) -> SingleSource<out List<DeliveryMethodChannelEntity>> {

        /**
         * string() uses up the body, so the raw text is read once and reused for both logging and
         * parsing. Because this runs inside flatMap, anything thrown here or in the parser becomes
         * an error of the returned Single.
         */
        override fun invoke(it: ResponseBody): SingleSource<out List<DeliveryMethodChannelEntity>> {
            val responseRaw = it.string()
            logNetworkEvent(responseRaw, LogStatus.RESPONSE, name)
            val response = ResponseParser.parseResponse(responseRaw)

            // parseResponse returns a value and does not throw. A JSONObject is turned back into
            // text for Gson. A KFCHttpException it returns is emitted as the error. Any other
            // result, for example a JSON array, becomes a generic "Unknown error".
            return if (response is JSONObject) {
                proceedResponse(response.toString())
            } else if (response is KFCHttpException) {
                Single.error(response)
            } else {
                Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Deserializes a channel list response and maps it to domain entities in one synchronous step.
     */
    private class ChannelResponseParser(
        private val mapper: RequestMapper<ResponseWithResult<List<DeliveryMethodChannelResponse>>, List<DeliveryMethodChannelEntity>>
    ) : (String) -> Single<List<DeliveryMethodChannelEntity>> {

        override fun invoke(response: String): Single<List<DeliveryMethodChannelEntity>> {
            // An anonymous TypeToken subclass keeps the full generic type at runtime. Without it,
            // Gson could not know that the list holds DeliveryMethodChannelResponse items.
            val listType = object :
                TypeToken<ResponseWithResult<List<DeliveryMethodChannelResponse>>>() {}.type
            // A new Gson instance is built on every call. A malformed body makes fromJson throw,
            // and the surrounding flatMap turns that into an error.
            val responseBody = Gson().fromJson<ResponseWithResult<List<DeliveryMethodChannelResponse>>>(
                response,
                listType
            )
            // The mapper runs before the Single is created, so it is not deferred. Whatever it
            // returns or throws comes straight from this call.
            return Single.just(mapper.map(responseBody))
        }
    }

    // Logs the raw body, then hands a JSON object on to the parser and turns anything else into an error
    private class PriceResponseHandler(
        private val name: String,
        private val proceedResponse: (String) -> Single<DeliveryPriceEntity>
    ) : (ResponseBody) -> SingleSource<out DeliveryPriceEntity> {

        /**
         * Works the same way as ChannelResponseHandler: one read of the body, then the three-way
         * split on the parseResponse result.
         */
        override fun invoke(it: ResponseBody): SingleSource<out DeliveryPriceEntity> {
            val responseRaw = it.string()
            logNetworkEvent(responseRaw, LogStatus.RESPONSE, name)
            val response = ResponseParser.parseResponse(responseRaw)

            return if (response is JSONObject) {
                proceedResponse(response.toString())
            } else if (response is KFCHttpException) {
                Single.error(response)
            } else {
                Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Counterpart to ChannelResponseParser, for a single price object rather than a list.
     */
    private class PriceResponseParser(
        private val mapper: RequestMapper<ResponseWithResult<DeliveryPriceResponse>, DeliveryPriceEntity>
    ) : (String) -> Single<DeliveryPriceEntity> {

        override fun invoke(response: String): Single<DeliveryPriceEntity> {
            // The TypeToken keeps the DeliveryPriceResponse argument of ResponseWithResult, so
            // Gson fills the typed object.
            val listType = object :
                TypeToken<ResponseWithResult<DeliveryPriceResponse>>() {}.type
            val responseBody = Gson().fromJson<ResponseWithResult<DeliveryPriceResponse>>(
                response,
                listType
            )
            return Single.just(mapper.map(responseBody))
        }
    }
}
