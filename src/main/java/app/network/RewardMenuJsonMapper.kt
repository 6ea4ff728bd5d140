/*
 * Converts reward menu lists and string lists to and from JSON with Gson, passing TypeTokens so
 * the generic element type survives erasure.
 */
package app.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.domain.order.entity.RewardMenuEntity

object RewardMenuJsonMapper {

    fun parseRewardMenus(json: String): List<RewardMenuEntity> {
        return Gson().fromJson(json, object : TypeToken<List<RewardMenuEntity>>() {}.type)
    }

    fun parseStringList(json: String): List<String> {
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
    }

    /**
     * Serializing with the declared list type makes Gson use RewardMenuEntity's fields rather than
     * each element's runtime class.
     */
    fun toRewardMenuJson(list: List<RewardMenuEntity>): String {
        return Gson().toJson(list, object : TypeToken<List<RewardMenuEntity>>() {}.type)
    }

    fun toStringListJson(list: List<String>): String {
        return Gson().toJson(list, object : TypeToken<List<String>>() {}.type)
    }
}
