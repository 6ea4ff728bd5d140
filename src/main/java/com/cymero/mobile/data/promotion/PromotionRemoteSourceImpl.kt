/*
 * Fetches promotions of a requested type through the functions API and turns the raw reply into
 * domain entities. The request body and the header names are logged before the call, and the raw
 * response text is logged once it arrives. ResponseParser handles the first parsing step. A
 * JSONObject result is deserialized with Gson into a BaseResponse of PromotionByTypeResponse items
 * and passed to the mapper. A KFCHttpException, or any other result, ends the Single with an
 * error.
 */
package com.cymero.mobile.data.promotion

import api.FunctionsApi
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.data.promotion.entity.PromotionByTypeResponse
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import io.reactivex.Single
import app.promotion.PromotionMapper
import app.network.ResponseParser
import org.json.JSONObject

class PromotionRemoteSourceImpl(
    private val firebaseFirestore: FirebaseFirestore,
    private val functionsApi: FunctionsApi
) : PromotionRemoteSource {

    override fun fetchPromotionsByType(
        token: String,
        body: PromotionByTypeRequest
    ): Single<List<PromotionByTypeEntity>> {
        val headers = authHeaders(token)
        // Only the header names are logged, never the token itself
        headers.keys.toString().logNetworkEvent(LogStatus.REQUEST, "AuthToken")
        // toJsonString may return null, in which case the body is not logged but the request still
        // goes out.
        body.toJsonString()?.logNetworkEvent(LogStatus.REQUEST, "/getPromotionByType")
        return functionsApi
            .getPromotionByType(headers, body)
            .flatMap { responseBody ->
                val responseData = responseBody.string()
                responseData.logNetworkEvent(LogStatus.RESPONSE, "/getPromotionByType")
                val parsed = ResponseParser.parseResponse(responseData)
                when (parsed) {
                    is JSONObject -> {
                        // An anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds PromotionByTypeResponse items rather than untyped maps.
                        val type = object : TypeToken<BaseResponse<List<PromotionByTypeResponse>>>() {}.type
                        val response: BaseResponse<List<PromotionByTypeResponse>> =
                            Gson().fromJson(parsed.toString(), type)
                        Single.just(PromotionMapper.map(response))
                    }

                    is KFCHttpException -> Single.error(parsed)
                    else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
                }
            }
    }

}
