package app.menu2

import com.cymero.mobile.data.menu.entity.StoreMenuDB
import gf.u_2
import tf.s_2

interface StoreMenuRepository {

    fun getMenu(latitude: String, longitude: String): u_2<s_2>

    fun getItemCount(): u_2<Int>

    fun getStoreDetail(locationId: String): u_2<s_2>

    /**
     * Unlike getMenu, this also takes a date alongside the coordinates.
     */
    fun getCachedMenu(latitude: String, longitude: String, date: String): u_2<StoreMenuDB>

    fun getMenuName(code: String, defaultValue: String): u_2<String>

    fun insertMenu(menu: StoreMenuDB): Long

    fun clearCache()
}
