/*
 * Round-trips a StoreMenuResponse through JSON with Gson; toJson2 and fromJson2 mirror each other
 * for values Gson can represent.
 */
package app.network

import com.google.gson.Gson
import com.cymero.mobile.data.menu.entity.StoreMenuResponse

object StoreMenuSerializer {
    fun toJson2(value: StoreMenuResponse): String {
        return Gson().toJson(value)
    }

    fun fromJson2(value: String): StoreMenuResponse {
        return Gson().fromJson(value, StoreMenuResponse::class.java)
    }
}
