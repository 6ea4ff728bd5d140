/*
 * Declares store menu access as RxJava Singles, except insertMenu and clearCache, which return
 * directly; getMenu and getStoreDetail report only completion or error, through Unit.
 */
package app.menu2

import com.cymero.mobile.data.menu.entity.StoreMenuDB
import io.reactivex.Single
import kotlin.Unit

interface StoreMenuRepository {

    fun getMenu(latitude: String, longitude: String): Single<Unit>

    fun getItemCount(): Single<Int>

    fun getStoreDetail(locationId: String): Single<Unit>

    fun getCachedMenu(latitude: String, longitude: String, date: String): Single<StoreMenuDB>

    fun getMenuName(code: String, defaultValue: String): Single<String>

    fun insertMenu(menu: StoreMenuDB): Long

    fun clearCache()
}
