/*
 * Fetches promotion data as RxJava Singles. The detail and popup calls go through FunctionsApi
 * with the same steps: build auth headers from the token, log the header names and the request
 * JSON, then log the raw reply, pass it to ResponseParser and turn a JSONObject into the response
 * class with Gson. A parser error or any other result becomes a failed Single. The type-filtered
 * list call goes straight to PromotionRemoteSource without this logging or parsing. No state is
 * held beyond the two injected sources.
 */
package com.cymero.mobile.data.promotion.repository

import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.promotion.PromotionRemoteSource
import com.cymero.mobile.data.promotion.entity.PopupBannerRequest
import com.cymero.mobile.data.promotion.entity.PopupPromoResponse
import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.data.promotion.entity.PromotionDetailRequest
import com.cymero.mobile.data.promotion.entity.PromotionDetailResponse
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import app.network.ResponseParser
import io.reactivex.Single
import api.FunctionsApi
import org.json.JSONObject
import promotion.PromotionRepository

class PromotionRepositoryImpl(
    private val api: PromotionRemoteSource,
    private val funcApi: FunctionsApi
) : PromotionRepository {
    /**
     * The request lines are logged as soon as this method runs, before any subscriber exists; the
     * reply is handled only once the Single from getPromoDetail emits.
     */
    override fun fetchPromotionDetail(token: String, detailRequest: PromotionDetailRequest): Single<PromotionDetailResponse> {
        val headers = authHeaders(token)
        // Only the header names are logged so the token itself stays out of the logs
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")
        logNetworkEvent(detailRequest.toJsonString(), LogStatus.REQUEST, "/getPromoDetail")
        return funcApi.getPromoDetail(headers, detailRequest)
            .flatMap { response ->
                val rawResponse = response.string()
                // The body is read into one string that feeds both the response log and the
                // parser.
                logNetworkEvent(rawResponse, LogStatus.RESPONSE, "/getPromoDetail")
                // The parser yields either the JSON payload or a KFCHttpException
                when (val data = ResponseParser.parseResponse(rawResponse)) {
                    is JSONObject -> {
                        // Gson parses text, so the JSONObject is turned back into a string before
                        // it is mapped onto PromotionDetailResponse.
                        val dataModelList: PromotionDetailResponse = Gson().fromJson(
                            data.toString(),
                            PromotionDetailResponse::class.java
                        )
                        Single.just(dataModelList)
                    }
                    is KFCHttpException -> {
                        // The parser's own exception becomes the Single's failure, so callers
                        // receive the server error as parsed.
                        Single.error<PromotionDetailResponse>(data)
                    }
                    else -> {
                        // Any parser result that is neither a JSONObject nor a KFCHttpException
                        // ends as a generic failure with the message Unknown error.
                        Single.error(
                            KFCHttpException(
                            ErrorResponse(
                                message = "Unknown error"
                            )
                        )
                        )
                    }
                }
            }
    }

    /**
     * Follows the same request, log and parse steps as fetchPromotionDetail.
     */
    override fun fetchPopupPromo(token: String, request: PopupBannerRequest): Single<PopupPromoResponse> {
        val headers = authHeaders(token)
        // Only the header names are logged so the token itself stays out of the logs
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")
        // Same ordering as the detail call: header names first, then the request body under the
        // popup banner path.
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/getPopUpBanners")
        return funcApi.getPopupBanner(headers, request)
            .flatMap { response ->
                val rawResponse = response.string()
                logNetworkEvent(rawResponse, LogStatus.RESPONSE, "/getPopUpBanners")
                // The parser yields either the JSON payload or a KFCHttpException
                when (val data = ResponseParser.parseResponse(rawResponse)) {
                    is JSONObject -> {
                        val dataModelList: PopupPromoResponse = Gson().fromJson(
                            data.toString(),
                            PopupPromoResponse::class.java
                        )
                        Single.just(dataModelList)
                    }
                    is KFCHttpException -> {
                        // As in fetchPromotionDetail, the parsed server error is handed on
                        // unchanged.
                        Single.error<PopupPromoResponse>(data)
                    }
                    else -> {
                        Single.error(
                            KFCHttpException(
                            ErrorResponse(
                                message = "Unknown error"
                            )
                        )
                        )
                    }
                }
            }
    }

    /**
     * The raw token goes to the remote source instead of prepared headers, and the result is
     * returned as that source produces it, with no parsing or error mapping here.
     */
    override fun fetchPromotionByType(token: String, body: PromotionByTypeRequest): Single<List<PromotionByTypeEntity>> {
        return api.fetchPromotionsByType(token, body)
    }
}
