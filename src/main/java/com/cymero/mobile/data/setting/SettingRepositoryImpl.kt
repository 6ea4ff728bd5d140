/*
 * Stores the app language preference and fetches screen tickers, tagging each ticker with whether
 * that preference selects the ID texts. changeLanguage writes a fixed code, and checkStatus
 * replaces the stored value with its toggleLanguage result. getTicker reads the preference only
 * when the reply arrives, so a language change made before then decides isID. Both language
 * methods emit true and never fail.
 */
package com.cymero.mobile.data.setting

import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.setting.entity.TickerData
import com.cymero.mobile.data.setting.entity.TickerRequest
import com.cymero.mobile.data.setting.entity.TickerResponse
import com.cymero.mobile.domain.setting.entity.TickerEntity
import com.cymero.mobile.extension.authTokenHeaders
import com.cymero.mobile.extension.extractResultField
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import com.cymero.mobile.extension.toggleLanguage
import api.FunctionsApi
import util.codec.Language
import app.network.ResponseParser
import org.json.JSONObject
import app.preferences.AppPreferences
import io.reactivex.Single
import setting.data.SettingDataSource
import ticker.TickerMapper

class SettingRepositoryImpl : SettingDataSource {

    private val sharedPrefs: AppPreferences
    private val funcApi: FunctionsApi

    constructor(sharedPrefs: AppPreferences,
                funcApi: FunctionsApi) {
        this.sharedPrefs = sharedPrefs
        this.funcApi = funcApi
    }

    override fun checkStatus(): Single<Boolean> {
        // Rewrites the stored language from its current value on every call; the emitted true does
        // not depend on the outcome.
        sharedPrefs.appLanguage = sharedPrefs.appLanguage.toggleLanguage()
        return Single.just(true)
    }

    override fun getTicker(token: String, screen: String): Single<TickerEntity> {
        val requestHeader = authTokenHeaders(token)
        // The screen name travels inside TickerData, which TickerRequest wraps.
        val requestBody = TickerRequest(TickerData(screen))
        // only the header names are logged, the token stays out of the log
        logNetworkEvent(requestHeader.keys.toString(), LogStatus.REQUEST, "AuthToken")
        logNetworkEvent(requestBody.toJsonString(), LogStatus.REQUEST, "/getTicker")
        return funcApi.getTicker(requestHeader, requestBody).flatMap { res ->
            val jsonResponse = res.string()
            logNetworkEvent(jsonResponse, LogStatus.RESPONSE, "/getTicker")
            val result = ResponseParser.parseResponse(jsonResponse.extractResultField())
            when (result) {
                is JSONObject -> {
                    val response = Gson().fromJson(result.toString(), TickerResponse::class.java)
                    val mappedResponse = TickerMapper.map(response)
                    // Only "in", the code setLanguage writes for Language.Indonesian, selects the ID
                    // texts. Any other stored value counts as not ID.
                    val isID = sharedPrefs.appLanguage == "in"
                    // Set after mapping, so the flag reflects the language at response time, not
                    // at request time.
                    mappedResponse.isID = isID

                    return@flatMap Single.just(mappedResponse)
                }
                is KFCHttpException -> {
                    // Parser errors pass through unchanged.
                    return@flatMap Single.error(result)
                }
                else -> return@flatMap Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    override fun changeLanguage(language: Language) : Single<Boolean> {
        // This when has no else branch, so every Language subtype must be listed. Adding a subtype
        // stops this from compiling until it is mapped.
        val lang : String = when (language) {
            is Language.English -> "en"
            is Language.Indonesian -> "in"
        }
        // Read back by getTicker: after changeLanguage(Language.Indonesian) stores "in", the next
        // ticker gets isID true.
        sharedPrefs.appLanguage = lang
        return Single.just(true)
    }
}
