/*
 * Turns FunctionsApi calls into domain outlet entities for OutletRepository. Each method builds
 * auth headers from the token, logs them and the request, then in flatMap reads and logs the raw
 * body, passes it through extractResultField and ResponseParser, and maps a JSONObject with Gson
 * and a mapper. A KFCHttpException result becomes the Single's error, and any other result becomes
 * a generic exception.
 */
package com.cymero.mobile.data.store.repository

import api.FunctionsApi
import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.store.entity.GetStoreRequest
import com.cymero.mobile.data.store.entity.NearbyOutletResponse
import com.cymero.mobile.data.store.entity.NearestOutletRequest
import com.cymero.mobile.data.store.entity.SearchOutletData
import com.cymero.mobile.data.store.entity.SearchOutletRequest
import com.cymero.mobile.data.store.entity.StoreResponse
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.domain.store.entity.OutletsEntity
import com.cymero.mobile.extension.authTokenHeaders
import com.cymero.mobile.extension.extractResultField
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import app.outlet.mapper.NearbyOutletMapper
import app.outlet.mapper.StoreDataMapper
import app.network.ResponseParser
import okhttp3.ResponseBody
import org.json.JSONObject
import domain.outlet.OutletRepository
import io.reactivex.Single

/**
 * The class holds only the API client, so its methods can be called in any order. Errors from
 * funcApi itself skip flatMap and reach the subscriber unchanged.
 */
internal class StoreRepositoryImpl constructor(
    private val funcApi: FunctionsApi,
) : OutletRepository {

    // ── Nearest outlets ───────────────────────────────────────────────────────
    override fun fetchNearestOutlets(
        token: String,
        request: NearestOutletRequest,
    ): Single<OutletsEntity> {
        val headers = authTokenHeaders(token)
        // Only header names are logged so the token never reaches the log
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")
        // These log calls run when the method is invoked, not on subscription, so they happen once
        // per call however many times the returned Single is subscribed.
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/getNearestOutletsV2")

        // The body can be read only once, so string() is called a single time and the text is
        // reused for both the log and the parse.
        return funcApi.getNearestOutlets(headers, request).flatMap { responseBody: ResponseBody ->
            val bodyString = responseBody.string()
            logNetworkEvent(bodyString, LogStatus.RESPONSE, "/getNearestOutletsV2")

            // Branches on the type of the parser's result: a JSONObject is success, a
            // KFCHttpException is passed on as the error, and anything else ends in an "Unknown
            // error" exception.
            when (val parsed = ResponseParser.parseResponse(bodyString.extractResultField())) {
                is JSONObject -> {
                    // The JSONObject is turned back into text so Gson can bind it to the DTO, and
                    // a new Gson instance is built for each response.
                    val nearbyOutletResponse =
                        Gson().fromJson(parsed.toString(), NearbyOutletResponse::class.java)
                    Single.just(NearbyOutletMapper.map(nearbyOutletResponse))
                }
                is KFCHttpException -> Single.error(parsed)
                else -> Single.error(
                    KFCHttpException(
                        ErrorResponse(message = "Unknown error")
                    )
                )
            }
        }
    }

    // ── Single store ──────────────────────────────────────────────────────────
    override fun fetchStore(
        token: String,
        request: GetStoreRequest,
    ): Single<OutletEntity> {
        val headers = authTokenHeaders(token)
        // Only header names are logged so the token never reaches the log
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/getStoreV3")

        return funcApi.getStore(headers, request).flatMap { responseBody: ResponseBody ->
            val bodyString = responseBody.string()
            logNetworkEvent(bodyString, LogStatus.RESPONSE, "/getStoreV3")

            when (val parsed = ResponseParser.parseResponse(bodyString.extractResultField())) {
                is JSONObject -> {
                    val storeResponse =
                        Gson().fromJson(parsed.toString(), StoreResponse::class.java)
                    // Only the data part of the envelope is mapped, so code and message are
                    // dropped on success.
                    Single.just(StoreDataMapper.map(storeResponse.data))
                }
                is KFCHttpException -> Single.error(parsed)
                else -> Single.error(
                    KFCHttpException(
                        ErrorResponse(message = "Unknown error")
                    )
                )
            }
        }
    }

    // ── Search outlets by text query ──────────────────────────────────────────
    override fun searchOutlets(
        token: String,
        query: String,
    ): Single<List<OutletEntity>> {
        val headers = authTokenHeaders(token)
        // Only header names are logged so the token never reaches the log
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")

        // Unlike the other two methods, this one builds the request body itself from the raw query
        // string.
        val request = SearchOutletRequest(
            data = SearchOutletData(query = query)
        )
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/outletSearch")

        return funcApi.getSearchOutlets(headers, request).flatMap { responseBody: ResponseBody ->
            val bodyString = responseBody.string()
            logNetworkEvent(bodyString, LogStatus.RESPONSE, "/outletSearch")

            when (val parsed = ResponseParser.parseResponse(bodyString.extractResultField())) {
                is JSONObject -> {
                    // Search results use the nearby-outlets DTO and mapper, so both endpoints must
                    // return the same JSON shape.
                    val nearbyOutletResponse =
                        Gson().fromJson(parsed.toString(), NearbyOutletResponse::class.java)
                    val outletsEntity =
                        NearbyOutletMapper.map(nearbyOutletResponse)
                    // also returns the same list, so each outlet is emitted with viewType set to 3
                    // in place. Only the list is returned, not the OutletsEntity that wraps it.
                    val outlets = outletsEntity.outlets.also { list ->
                        list.forEach { it.viewType = 3 }
                    }
                    Single.just(outlets)
                }
                is KFCHttpException -> Single.error(parsed)
                else -> Single.error(
                    KFCHttpException(
                        ErrorResponse(message = "Unknown error")
                    )
                )
            }
        }
    }
}
