/*
 * Fetches store menus from a remote functions endpoint and reads and writes menu data in a local
 * store, exposing both as RxJava types. A remote menu goes through logging, extraction of its
 * result field and a response parser, and the type the parser returns decides between a decoded
 * StoreMenuResponse and an error. Cached menus get the caller's server time written in before they
 * are mapped to a domain entity. Menu set items come from a separate source unchanged.
 */
package com.cymero.mobile.data.menu.repository

import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.menu.entity.GetMenuRequest
import com.cymero.mobile.data.menu.entity.StoreMenuDB
import com.cymero.mobile.data.menu.entity.StoreMenuResponse
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.StoreMenuEntity
import com.cymero.mobile.extension.authTokenHeaders
import com.cymero.mobile.extension.extractResultField
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import api.FunctionsApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import menu.mapper.StoreMenuMapper
import app.menu2.StoreMenuRepository
import app.menu.MenuSetSource
import org.json.JSONObject
import app.network.ResponseParser
import app.menu.repository.MenuRepository

class MenuRepositoryImpl(
    private val api: MenuSetSource,
    private val menuDao: StoreMenuRepository,
    private val funcApi: FunctionsApi
) : MenuRepository {

    /**
     * Logs the request, then decodes the raw body inside flatMap, so parsing runs only when the
     * Single is subscribed and the call succeeds.
     */
    override fun requestStoreMenu(
        token: String,
        request: GetMenuRequest
    ): Single<StoreMenuResponse> {
        val headers = authTokenHeaders(token)
        // Only the header names are logged so the token stays out of the log
        logNetworkEvent(headers.keys.toString(), LogStatus.REQUEST, "AuthToken")
        logNetworkEvent(request.toJsonString(), LogStatus.REQUEST, "/getMenuV2")
        return funcApi.getMenu(headers, request).flatMap {
            val cloudRawJson = it.string()
            logNetworkEvent(cloudRawJson, LogStatus.RESPONSE, "/getMenuV2")

            val extractedJson = cloudRawJson.extractResultField()

            // A JSONObject is serialised again and decoded with Gson, a KFCHttpException from the
            // parser becomes the error, and any other result becomes a generic Unknown error.
            when (val parsedData = ResponseParser.parseResponse(extractedJson)) {
                is JSONObject -> Single.just(
                    Gson().fromJson(
                        parsedData.toString(),
                        StoreMenuResponse::class.java
                    )
                )

                is KFCHttpException -> Single.error(parsedData)
                else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    override fun saveStoreMenu(data: StoreMenuDB): Single<Boolean> {
        // This log runs at call time, while the insert below waits for subscription.
        logNetworkEvent(data.toJsonString(), LogStatus.REQUEST, "SAVE_STORE_MENU")
        return Single.create { emitter: SingleEmitter<Boolean> ->
            val count = menuDao.insertMenu(data)
            logNetworkEvent(count.toString(), LogStatus.RESPONSE, "SAVE_STORE_MENU")
            // Succeeds with true only when the insert reports a count above zero, so a count of 0
            // yields false rather than an error.
            emitter.onSuccess(count > 0)
        }
    }

    override fun fetchMenu(
        outletCode: String,
        orderType: String
    ) = menuDao.getMenu(outletCode, orderType)

    override fun getStoreMenuEntity(data: Map<String, Any?>): Single<StoreMenuEntity> {
        // Each cast throws before any Single is built if its key is missing or its value is not a
        // String.
        val outletCode = data["outletCode"] as String
        val orderMethod = data["orderType"] as String
        val menuVersion = data["menuVersion"] as String
        val serverTime = data["SERVER_TIME"] as String

        return menuDao.getCachedMenu(outletCode, orderMethod, menuVersion)
            .flatMap {
                logNetworkEvent(it.toJsonString(), LogStatus.RESPONSE, "GET_LOCAL_STORE_MENU")
                // Writes the caller's server time into the cached object, so the mapped entity
                // carries it instead of the stored value.
                it.data.data.serverTime = serverTime
                Single.just(StoreMenuMapper.map(it.data))
            }
    }

    override fun getMenuKey(
        outletCode: String,
        version: String
    ) = menuDao.getMenuName(outletCode, version)

    override fun getStoreMenu(outletCode: String) = menuDao.getStoreDetail(outletCode)

    override fun getMenuSetItems(data: Map<String, Any?>): Single<List<MenuSetItem>> {
        return api.fetchMenuSetItems(data)
    }

    // Drops the oldest cached menu entry
    override fun clearMenu(): Completable = Completable.create {
        menuDao.clearCache()
        it.onComplete()
    }

    override fun getMenuCount() = menuDao.getItemCount()
}
