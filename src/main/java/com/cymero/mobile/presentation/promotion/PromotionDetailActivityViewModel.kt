/*
 * Loads one promotion and the list of available order types for a detail screen, and exposes the
 * results, loading flags and errors through LiveData. Both loads first fetch an access token, then
 * pass it to a use case in a map under "REQUEST_TOKEN" next to a "REQUEST_BODY". The loaded
 * promotion gets its title, content and showButton flag set before it is posted.
 * parseRedirectAction reads the last promotion posted here, so it returns null until loadPromotion
 * has delivered data with a redirect URL.
 */
package com.cymero.mobile.presentation.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.promotion.entity.PromotionDetailRequest
import com.cymero.mobile.data.promotion.entity.PromotionDetailResponse
import com.cymero.mobile.data.promotion.entity.PromotionRequestData
import com.cymero.mobile.data.promotion.entity.PromotionResponseData
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils

import app.preferences.AppPreferences
import app.common.result.Resource
import app.error.handleException
import app.ordertype2.OrderTypeListLoader
import app.promotion2.PromotionDetailUseCase
import app.register.AccessTokenUseCase
import app.rx.ErrorConsumer

class PromotionDetailActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val getSinglePromotionUseCase: PromotionDetailUseCase,
    private val getAvailableOrderTypeUseCase: OrderTypeListLoader
) :
    BaseViewModel() {

    private val mutablePromotionData = MutableLiveData<PromotionResponseData>()
    val promotionData: MutableLiveData<PromotionResponseData>
        get() = mutablePromotionData

    private val mutableLoading = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> = mutableLoading

    private val mutableOrderTypesLoading = MutableLiveData<Boolean>()
    private val mutableOrderTypes = MutableLiveData<List<OrderTypeEntity>>()

    val orderTypesLoading: LiveData<Boolean> = mutableOrderTypesLoading
    val orderTypes: LiveData<List<OrderTypeEntity>> = mutableOrderTypes

    companion object {
        /**
         * Notification types for which the promotion's showButton is set to false.
         */
        private val notificationTypeToHideButton: ArrayList<String> = arrayListOf("GENERATE_VOUCHER_GIFT")
    }

    /**
     * The token request and the order-type request are chained by subscribing inside the token
     * callback, and both subscriptions go to addDisposable. The loading flag is set synchronously
     * here and cleared on success or on either request's error.
     */
    fun loadOrderTypes() {
        mutableOrderTypesLoading.value = true
        addDisposable(getOAuthTokenUseCase.execute().subscribe(
            { token ->
                addDisposable(
                    getAvailableOrderTypeUseCase.build(
                        mapOf(
                            "REQUEST_TOKEN" to token,
                            "REQUEST_BODY" to mapOf<String, String>()
                        )
                    ).subscribe({ result ->
                        mutableOrderTypesLoading.postValue(false)
                        // The list is posted as received, so an empty list reaches observers
                        // unchanged.
                        mutableOrderTypes.postValue(result)
                    }, object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            mutableOrderTypesLoading.postValue(false)
                            // The exception is converted by handleException and the resulting
                            // Resource is posted to the shared errors LiveData.
                            it.handleException<Resource<Any>>({ errors.postValue(it) })
                        }
                    })
                )
            },
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    mutableOrderTypesLoading.postValue(false)
                    it.handleException<Resource<Any>>({ errors.postValue(it) })
                }
            }
        ))
    }

    /**
     * When offline, this reports NO_CONNECTION and returns before any request, without touching
     * the loading flag.
     */
    fun loadPromotion(promoId: String, notificationType: String?) {
        if(!NetworkUtils.isConnected()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }

        // doOnSubscribe raises the loading flag before the token request starts. flatMap then
        // feeds the token into the promotion request, whose body carries the stored phone number
        // and promoId.
        val disposable = getOAuthTokenUseCase.execute()
            .doOnSubscribe { mutableLoading.postValue(true) }
            .flatMap {
                getSinglePromotionUseCase.build(
                    mapOf(
                        "REQUEST_TOKEN" to it,
                        "REQUEST_BODY" to PromotionDetailRequest(
                            data = PromotionRequestData(
                                phone = sharedPrefs.userPhoneNumber,
                                id = promoId
                            )
                        )
                    )
                )
            }
            .subscribe(
                { response: PromotionDetailResponse ->
                    mutableLoading.postValue(false)
                    val data = response.data as PromotionResponseData
                    with(data) {
                        // With no promotionType, name and description are used whatever the
                        // language. Otherwise the language picks captions and descriptions, e.g.
                        // "in" gives captionID with description.
                        if(promotionType.isNullOrEmpty()) {
                            this.title = name
                            this.content = description
                        } else {
                            // "in" selects the Indonesian texts, any other language the English ones
                            val language = readLanguage()
                            title = if (language == "in") captionID else captionEN
                            content = if (language == "in") description else descriptionEn
                        }
                        // A null notificationType is not in the list, so the button stays shown.
                        showButton = !notificationTypeToHideButton.contains(notificationType)
                    }
                    promotionData.postValue(data)
                },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        mutableLoading.postValue(false)
                        // Unlike the postValue calls elsewhere, this sets errors.value, which
                        // LiveData only allows on the main thread.
                        it.handleException<Resource<Any>>({ errors.value = it })
                    }
                })
        addDisposable(disposable)
    }

    public fun parseRedirectAction(): java.util.HashMap<String, String>? {
        // A missing promotion or redirect URL falls back to "", which returns null below.
        val redirectUrl = promotionData.value?.redirectUrl?.toString() ?: ""
        if(redirectUrl.isEmpty()) {
            return null
        }

        val result: java.util.HashMap<String, String>
        // Internal links have the form kfckuapp://<type>/<value>
        if(redirectUrl.startsWith("kfckuapp://")) {
            val urlSplit =
                redirectUrl.replace("kfckuapp://", "")
                    .split("/")

            result = hashMapOf(
                "ACTION_NAME" to "INTERNAL_LINK",
                "ACTION_TYPE" to urlSplit[0],
                "ACTION_VALUE" to urlSplit.getOrElse(1) { "" }
            )
        } else {
            result = hashMapOf(
                "ACTION_NAME" to "EXTERNAL_LINK",
                "ACTION_TYPE" to "DEEPLINK",
                "ACTION_VALUE" to redirectUrl
            )
        }

        return result
    }

    /**
     * The stored app language is read on each call, so a language change applies to the next
     * loaded promotion.
     */
    private fun readLanguage(): String = sharedPrefs.appLanguage
}
