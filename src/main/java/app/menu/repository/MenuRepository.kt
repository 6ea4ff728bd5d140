package app.menu.repository

import com.cymero.mobile.data.menu.entity.GetMenuRequest
import com.cymero.mobile.data.menu.entity.StoreMenuDB
import com.cymero.mobile.data.menu.entity.StoreMenuResponse
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.StoreMenuEntity
import gf.a_2
import gf.u_2

/**
 * The menu use cases only forward to these methods and add no logic of their own.
 */
interface MenuRepository {

    fun saveStoreMenu(
            storeMenuDB: StoreMenuDB
    ): u_2<Boolean>

    fun fetchMenu(
            menuKey: String,
            menuVersion: String
    ): u_2<Unit>

    fun getStoreMenu(
            outletCode: String
    ): u_2<Unit>

    /**
     * The use case passes its map straight through without reading any keys.
     */
    fun getStoreMenuEntity(data: Map<String, Any>): u_2<StoreMenuEntity>

    fun getMenuCount(): u_2<Int>

    fun getMenuKey(
            outletCode: String,
            orderType: String
    ): u_2<String>

    fun requestStoreMenu(
            requestToken: String,
            getMenuRequest: GetMenuRequest
    ): u_2<StoreMenuResponse>

    fun clearMenu(): a_2

    /**
     * The map reaches this method exactly as the caller built it.
     */
    fun getMenuSetItems(data: Map<String, Any>): u_2<List<MenuSetItem>>
}
