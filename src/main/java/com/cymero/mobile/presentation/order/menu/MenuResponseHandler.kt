/*
 * Handles a store menu response by first ending the loading state. It refetches when the response
 * has no menu groups. Otherwise it may raise a cart alert keyed by version, then converts and
 * stores the menu.
 */
package com.cymero.mobile.presentation.order.menu

import com.cymero.mobile.data.menu.entity.StoreMenuData
import com.cymero.mobile.data.menu.entity.StoreMenuResponse
import menu.mapper.StoreMenuMapper
import kotlin.jvm.internal.Lambda

class MenuResponseHandler(
    private val model: OrderActivityViewModel,
    private val outletCode: String,
    private val orderType: String
) : Lambda<Unit>(1), (Any) -> Unit {

    override fun invoke(any: Any) {
        // The cast is unchecked, so any other payload type throws ClassCastException here.
        val response = any as StoreMenuResponse
        model.loadingLive.postValue(false)
        model.progressLive.value = true
        val menuGroup =
            (response.data as StoreMenuData).menuGroup
        // A null or empty group list triggers a new fetch with the server time, falling back to an
        // empty string when that is null.
        if (menuGroup.isNullOrEmpty()) {
            val serverTime =
                response.data.serverTime
            model.fetchStoreMenu(
                outletCode,
                orderType,
                serverTime ?: ""
            )
        } else {
            val version =
                response.data.version
            // The alert runs only when a version is present. Conversion and storage below run in
            // either case.
            if (version != null) {
                model.nonEmptyCartAlert(
                    orderType,
                    outletCode,
                    version,
                    response
                )
            }
            val menuEntityList = StoreMenuMapper.convert(response)
            model.handleStoreMenuStatic(outletCode, menuEntityList)
        }
    }
}
