/*
 * Backs account operations with the functions API and the registration service, keeping results in
 * app preferences and the token store. getAccessToken produces a token string made of the token
 * type, a space and the access token, and caches it with an expiry. register sends a token through
 * authHeaders and parses the reply; on success it records the merchant id, the phone, flags and an
 * optional public id. getSessionId looks up and stores the device's public IP, while the consent
 * and email checks go straight to the registration service.
 */
package com.cymero.mobile.data.register.repository

import account.RegisterMapper
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.register.RegistrationService
import com.cymero.mobile.data.register.entity.OAuthTokenRequest
import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.data.register.entity.RegisterResponse
import com.cymero.mobile.domain.register.entity.RegisterEntity
import com.cymero.mobile.extension.authHeaders
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.utils.TimeUtils
import com.cymero.mobile.utils.isNonBlank
import api.FunctionsApi
import app.network.ResponseParser
import app.network.TokenStore
import org.json.JSONObject
import app.preferences.AppPreferences
import app.register.repository.AccountRepository
import io.reactivex.Single

class RegisterRepositoryImpl : AccountRepository {

    private val context: Context
    private val sharedPrefs: AppPreferences
    private val api: RegistrationService
    private val securitySource: TokenStore
    private val funcApi: FunctionsApi

    constructor(context: Context,
                sharedPrefs: AppPreferences,
                api: RegistrationService,
                funcApi : FunctionsApi,
                securitySource: TokenStore) {
        this.context = context
        this.sharedPrefs = sharedPrefs
        this.api = api
        this.securitySource = securitySource
        this.funcApi = funcApi
    }

    /**
     * Unless the stored-token shortcut applies, requests a new token, keeps it in securitySource
     * with its expiry in sharedPrefs, and emits it.
     */
    override fun getAccessToken(): Single<String> {
        if (TimeUtils.isExpired(sharedPrefs.oauthTokenExpire) && securitySource.oauthToken.isNonBlank()) return Single.just(securitySource.oauthToken)
        logNetworkEvent("", LogStatus.REQUEST, "/oAuthToken")
        return funcApi.fetchOAuthToken(OAuthTokenRequest()).flatMap { data ->
            // the response carries the access token, so its body is not logged
            logNetworkEvent("", LogStatus.RESPONSE, "/oAuthToken")
            // Joins type and value with a space: tokenType "Bearer" and accessToken "abc" give
            // "Bearer abc", and this full string is both cached and emitted.
            val token = "${data.tokenType} ${data.accessToken}"
            securitySource.oauthToken = token
            // A missing expiresIn is passed to timeFromNow as 0.
            sharedPrefs.oauthTokenExpire = TimeUtils.timeFromNow(data.expiresIn ?: 0L)
            Single.just(token)
        }

    }

    override fun register(request: RegisterRequest, token: String): Single<RegisterEntity> {
        val requestHeader = authHeaders(token)
        logNetworkEvent("", LogStatus.REQUEST, "/registerV5")
        return funcApi.postRegister(requestHeader, request).flatMap { data ->
            val jsonResponse = data.string()
            logNetworkEvent(jsonResponse, LogStatus.RESPONSE, "/registerV5")
            // The parser yields a JSONObject on success or a KFCHttpException; only the JSONObject
            // branch writes stored state.
            val result = ResponseParser.parseResponse(jsonResponse, context)
            when (result) {
                is JSONObject -> {
                    // Turns the JSONObject back into text so Gson can fill RegisterResponse, which
                    // RegisterMapper converts to the domain entity.
                    val response = Gson().fromJson(result.toString(), RegisterResponse::class.java)
                    val mappedResponse = RegisterMapper.map(response)
                    securitySource.merchantId = mappedResponse.userMerchantID

                    // The phone saved comes from the request, not from the reply.
                    sharedPrefs.userPhoneNumber = request.phone
                    sharedPrefs.isNewRegister = true
                    sharedPrefs.popupPromoId = ""
                    //store danaPublicID
                    if (!TextUtils.isEmpty(mappedResponse.danaPublicID) && mappedResponse.danaPublicID != "null") {
                        // Skipped for an empty id or the literal text "null", so any id stored
                        // earlier stays.
                        securitySource.danaPublicId = mappedResponse.danaPublicID
                    }
                    return@flatMap Single.just(mappedResponse)
                }
                is KFCHttpException -> {

                    // Parser errors are emitted unchanged, and nothing is written to preferences
                    // or the token store.
                    return@flatMap Single.error(result)
                }
                else -> return@flatMap Single.error(KFCHttpException(ErrorResponse("Unknown error")))
            }
        }
    }

    override fun getSessionId(): Single<String> {
        logNetworkEvent("", LogStatus.REQUEST, "Get Public Ip")
        // Emits the public IP address, or an empty string when the reply has none; only a
        // non-blank address overwrites the stored publicIp.
        return funcApi.fetchPublicIp("http:ifconfig.me/all.json").flatMap { data ->
            val ipAddr = data.ipAddr ?: ""
            logNetworkEvent(ipAddr, LogStatus.RESPONSE, "Get Public Ip")
            if (ipAddr.isNonBlank()) {
                sharedPrefs.publicIp = ipAddr
            }
            Single.just(ipAddr)
        }
    }

    override fun getConsentStatus(data: Map<String, Any?>): Single<Boolean> {
        // Delegated with no logging or caching, like isEmailRegistered.
        return api.checkActiveUser(data)
    }

    override fun isEmailRegistered(email: String): Single<Boolean> {
        return api.isEmailAvailable(email)
    }

    companion object

}
