/*
 * Declares the menu operations that the menu use cases call, each returned as an RxJava Single or,
 * for clearing, a Completable, so nothing runs until a caller subscribes.
 */
package app.menu.repository

import com.cymero.mobile.data.menu.entity.GetMenuRequest
import com.cymero.mobile.data.menu.entity.StoreMenuDB
import com.cymero.mobile.data.menu.entity.StoreMenuResponse
import com.cymero.mobile.domain.menu.entity.MenuSetItem
import com.cymero.mobile.domain.menu.entity.StoreMenuEntity
import io.reactivex.Completable
import io.reactivex.Single

interface MenuRepository {

    fun saveStoreMenu(
            storeMenuDB: StoreMenuDB
    ): Single<Boolean>

    fun fetchMenu(
            menuKey: String,
            menuVersion: String
    ): Single<Unit>

    fun getStoreMenu(
            outletCode: String
    ): Single<Unit>

    /**
     * Takes the use case's data map unchanged, so the keys it needs are read by the
     * implementation.
     */
    fun getStoreMenuEntity(data: Map<String, Any?>): Single<StoreMenuEntity>

    fun getMenuCount(): Single<Int>

    fun getMenuKey(
            outletCode: String,
            orderType: String
    ): Single<String>

    fun requestStoreMenu(
            requestToken: String,
            getMenuRequest: GetMenuRequest
    ): Single<StoreMenuResponse>

    fun clearMenu(): Completable

    fun getMenuSetItems(data: Map<String, Any?>): Single<List<MenuSetItem>>
}
