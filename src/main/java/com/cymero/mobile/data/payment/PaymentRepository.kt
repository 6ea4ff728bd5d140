/*
 * Sends four payment requests through FunctionsApi and turns each raw reply into a domain entity
 * delivered as a Single. Each public method builds auth headers from the token and logs the header
 * names and the request JSON. It then flatMaps the ResponseBody into a body handler, which reads
 * and logs the text and lets ResponseParser sort it into JSON or an error. JSON text goes to a
 * response mapper, which parses it with Gson into ResponseWithResult through a TypeToken subclass
 * and converts that with an injected RequestMapper.
 */
package com.cymero.mobile.data.payment

import api.FunctionsApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountResponse
import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.GetGoPayAccountResponse
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusRequest
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusResponse
import com.cymero.mobile.data.payment.entity.LinkGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.LinkGoPayAccountResponse
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toBearerHeader
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Single
import io.reactivex.SingleSource
import payment.mapper.ChargeGoPayAccountMapper
import payment.mapper.GetGoPayAccountMapper
import payment.mapper.GetMidtransOrderStatusMapper
import payment.mapper.LinkGoPayAccountMapper
import app.network.FunctionWrapper
import app.network.ResponseParser
import okhttp3.ResponseBody
import org.json.JSONObject
import request.BaseRequest
import request.RequestMapper

/**
 * Holds no state besides the injected api, so calls on one instance don't affect each other and
 * can run in any order.
 */
class PaymentRepository constructor(private val api: FunctionsApi) : GoPayService {
    /**
     * Builds the request pipeline eagerly: the two log lines run when this method is called, not
     * when the returned Single is subscribed, while the network call itself depends on how
     * FunctionsApi builds its Single.
     */
    override fun getMidtransOrderStatus(token: String, body: GetMidtransOrderStatusRequest): Single<MidtransOrderStatusEntity> {
        // The token goes through toBearerHeader before authHeaders, and the same map is both
        // logged and sent, so header changes show up in both places.
        val headers = authHeaders(token.toBearerHeader())
        // Pairs the Midtrans status mapper object with the wrapper that parses JSON into
        // ResponseWithResult before mapping; the endpoint-specific body handler receives this
        // wrapper as its proceedResponse.
        val proceedResponse = MidtransOrderStatusMapper(GetMidtransOrderStatusMapper)
        // Only the key set of the header map is logged, tagged "AuthToken", so header values such
        // as the bearer token stay out of this line.
        headers.keys.toString().logNetworkEvent(LogStatus.REQUEST, "AuthToken")
        // The safe call skips the request log when toJsonString yields null, but the request is
        // still sent.
        body.toJsonString()?.logNetworkEvent(LogStatus.REQUEST, "/getMidTransOrderStatus")
        // The body is wrapped in BaseRequest, and the handler's invoke is passed through
        // FunctionWrapper as the flatMap function, so the reply body is handled only after the api
        // Single succeeds.
        return api
            .getMidtransOrderStatus(headers, BaseRequest(body))
            .flatMap(
                FunctionWrapper(
                    MidtransOrderStatusBodyHandler(
                        "/getMidTransOrderStatus", proceedResponse
                    )::invoke
                )
            )
    }

    /**
     * Follows the same header, log and flatMap sequence as the status call, with the charge types
     * and the "/chargeGoPayAccount" log tag.
     */
    override fun chargeGoPayAccount(token: String, body: ChargeGoPayAccountRequest): Single<ChargeGoPayAccountEntity> {
        val headers = authHeaders(token.toBearerHeader())
        val proceedResponse = ChargeGoPayAccountResponseMapper(ChargeGoPayAccountMapper)
        headers.keys.toString().logNetworkEvent(LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.logNetworkEvent(LogStatus.REQUEST, "/chargeGoPayAccount")
        return api
            .chargeGoPayAccount(headers, BaseRequest(body))
            .flatMap(
                FunctionWrapper(
                    ChargeGoPayAccountBodyHandler(
                        "/chargeGoPayAccount", proceedResponse
                    )::invoke
                )
            )
    }

    /**
     * Same sequence for account linking, with the link mapper and body handler and
     * "/linkGoPayAccount" as both the request and response log tag.
     */
    override fun linkGoPayAccount(token: String, body: LinkGoPayAccountRequest): Single<LinkGoPayAccountEntity> {
        val headers = authHeaders(token.toBearerHeader())
        val proceedResponse = LinkGoPayAccountResponseMapper(LinkGoPayAccountMapper)
        headers.keys.toString().logNetworkEvent(LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.logNetworkEvent(LogStatus.REQUEST, "/linkGoPayAccount")
        return api
            .linkGoPayAccount(headers, BaseRequest(body))
            .flatMap(
                FunctionWrapper(
                    LinkGoPayAccountBodyHandler(
                        "/linkGoPayAccount", proceedResponse
                    )::invoke
                )
            )
    }

    /**
     * Same sequence for the account lookup, logged under "/getGoPayAccount" before sending and
     * again when the reply arrives.
     */
    override fun getGoPayAccount(token: String, body: GetGoPayAccountRequest): Single<GetGoPayAccountEntity> {
        val headers = authHeaders(token.toBearerHeader())
        val proceedResponse = GetGoPayAccountResponseMapper(GetGoPayAccountMapper)
        headers.keys.toString().logNetworkEvent(LogStatus.REQUEST, "AuthToken")
        body.toJsonString()?.logNetworkEvent(LogStatus.REQUEST, "/getGoPayAccount")
        return api
            .getGoPayAccount(headers, BaseRequest(body))
            .flatMap(
                FunctionWrapper(
                    GetGoPayAccountBodyHandler(
                        "/getGoPayAccount", proceedResponse
                    )::invoke
                )
            )
    }

    /**
     * A subclass of TypeToken keeps the full generic type
     * ResponseWithResult<LinkGoPayAccountResponse> at runtime, which Gson needs to build the
     * nested result object instead of a raw map.
     */
    private class LinkGoPayAccountResponseType : TypeToken<ResponseWithResult<LinkGoPayAccountResponse>>()

    private class ChargeGoPayAccountResponseType : TypeToken<ResponseWithResult<ChargeGoPayAccountResponse>>()

    private class GetGoPayAccountResponseType : TypeToken<ResponseWithResult<GetGoPayAccountResponse>>()

    /**
     * Gives Gson the full generic response type for the status call, in the same way as the other
     * three token classes.
     */
    private class MidtransOrderStatusResponseType : TypeToken<ResponseWithResult<GetMidtransOrderStatusResponse>>()

    /**
     * Adapts a RequestMapper into the String to Single function that the body handler expects.
     */
    private class MidtransOrderStatusMapper(
        private val mapper: RequestMapper<ResponseWithResult<GetMidtransOrderStatusResponse>, MidtransOrderStatusEntity>
    ) : (String) -> Single<MidtransOrderStatusEntity> {
        override fun invoke(response: String): Single<MidtransOrderStatusEntity> {
            // A new token instance is created on each call, and .type reads the captured
            // parameterized type.
            val resultType = MidtransOrderStatusResponseType().type
            // A new Gson is built per reply, and the explicit type argument must match resultType
            // or the cast fails at use.
            val responseWithResult = Gson().fromJson<ResponseWithResult<GetMidtransOrderStatusResponse>>(response, resultType)
            // Mapping runs right away, inside the handler's flatMap, so an exception from fromJson
            // or map is thrown here, and RxJava's flatMap turns it into an error signal on the
            // returned Single.
            return Single.just(mapper.map(responseWithResult))
        }
    }

    /**
     * Same parse-then-map adapter for the charge response, using ChargeGoPayAccountResponseType.
     */
    private class ChargeGoPayAccountResponseMapper(
        private val mapper: RequestMapper<ResponseWithResult<ChargeGoPayAccountResponse>, ChargeGoPayAccountEntity>
    ) : (String) -> Single<ChargeGoPayAccountEntity> {
        override fun invoke(response: String): Single<ChargeGoPayAccountEntity> {
            val resultType = ChargeGoPayAccountResponseType().type
            val responseWithResult = Gson().fromJson<ResponseWithResult<ChargeGoPayAccountResponse>>(response, resultType)
            return Single.just(mapper.map(responseWithResult))
        }
    }

    /**
     * Same adapter for the link response. Note that the handler passes it text re-serialised from
     * a JSONObject, not the raw body.
     */
    private class LinkGoPayAccountResponseMapper(
        private val mapper: RequestMapper<ResponseWithResult<LinkGoPayAccountResponse>, LinkGoPayAccountEntity>
    ) : (String) -> Single<LinkGoPayAccountEntity> {
        override fun invoke(response: String): Single<LinkGoPayAccountEntity> {
            val resultType = LinkGoPayAccountResponseType().type
            val responseWithResult = Gson().fromJson<ResponseWithResult<LinkGoPayAccountResponse>>(response, resultType)
            return Single.just(mapper.map(responseWithResult))
        }
    }

    /**
     * Same adapter for the account lookup response, converting through the injected
     * GetGoPayAccountMapper.
     */
    private class GetGoPayAccountResponseMapper(
        private val mapper: RequestMapper<ResponseWithResult<GetGoPayAccountResponse>, GetGoPayAccountEntity>
    ) : (String) -> Single<GetGoPayAccountEntity> {
        override fun invoke(response: String): Single<GetGoPayAccountEntity> {
            val resultType = GetGoPayAccountResponseType().type
            val responseWithResult = Gson().fromJson<ResponseWithResult<GetGoPayAccountResponse>>(response, resultType)
            return Single.just(mapper.map(responseWithResult))
        }
    }

    // Logs the raw body, then either maps a JSON result or fails with the parsed or a generic error.
    private class MidtransOrderStatusBodyHandler(
        private val name: String,
        private val proceedResponse: (String) -> Single<MidtransOrderStatusEntity>
    ) : (ResponseBody) -> SingleSource<out MidtransOrderStatusEntity> {
        override fun invoke(it: ResponseBody): SingleSource<out MidtransOrderStatusEntity> {
            // string() reads the whole body at once and can be read only once, so the text is kept
            // and reused for both the log and the parse.
            val body = it.string()
            // The response is logged under the endpoint name before parsing, so even error replies
            // appear in the log.
            body.logNetworkEvent(LogStatus.RESPONSE, name)
            // Three outcomes: a JSONObject is turned back into text for proceedResponse, a
            // KFCHttpException from the parser becomes the error, and any other result, null
            // included, becomes a KFCHttpException carrying "Unknown error".
            return when (val response = ResponseParser.parseResponse(body)) {
                is JSONObject -> proceedResponse.invoke(response.toString())
                is KFCHttpException -> Single.error(response)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Identical handling for the charge call: read once, log, parse, then map or fail.
     */
    private class ChargeGoPayAccountBodyHandler(
        private val name: String,
        private val proceedResponse: (String) -> Single<ChargeGoPayAccountEntity>
    ) : (ResponseBody) -> SingleSource<out ChargeGoPayAccountEntity> {
        /**
         * Because the when is exhaustive through else, this never returns null, and every failure
         * reaches subscribers as a KFCHttpException.
         */
        override fun invoke(it: ResponseBody): SingleSource<out ChargeGoPayAccountEntity> {
            val body = it.string()
            body.logNetworkEvent(LogStatus.RESPONSE, name)
            return when (val response = ResponseParser.parseResponse(body)) {
                is JSONObject -> proceedResponse.invoke(response.toString())
                is KFCHttpException -> Single.error(response)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Identical handler for the link call, with its own name used only as the response log tag.
     */
    private class LinkGoPayAccountBodyHandler(
        private val name: String,
        private val proceedResponse: (String) -> Single<LinkGoPayAccountEntity>
    ) : (ResponseBody) -> SingleSource<out LinkGoPayAccountEntity> {
        /**
         * The reply body is read and logged, then its JSONObject text goes through
         * LinkGoPayAccountResponseMapper, which is where parse and mapping errors come from.
         */
        override fun invoke(it: ResponseBody): SingleSource<out LinkGoPayAccountEntity> {
            val body = it.string()
            body.logNetworkEvent(LogStatus.RESPONSE, name)
            return when (val response = ResponseParser.parseResponse(body)) {
                is JSONObject -> proceedResponse.invoke(response.toString())
                is KFCHttpException -> Single.error(response)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    /**
     * Identical handler for the account lookup, bound to the "/getGoPayAccount" tag given by
     * getGoPayAccount.
     */
    private class GetGoPayAccountBodyHandler(
        private val name: String,
        private val proceedResponse: (String) -> Single<GetGoPayAccountEntity>
    ) : (ResponseBody) -> SingleSource<out GetGoPayAccountEntity> {
        /**
         * The parser's KFCHttpException is passed through unchanged, while other results that are
         * not JSON lose their detail and become the generic "Unknown error".
         */
        override fun invoke(it: ResponseBody): SingleSource<out GetGoPayAccountEntity> {
            val body = it.string()
            body.logNetworkEvent(LogStatus.RESPONSE, name)
            return when (val response = ResponseParser.parseResponse(body)) {
                is JSONObject -> proceedResponse.invoke(response.toString())
                is KFCHttpException -> Single.error(response)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }
}
