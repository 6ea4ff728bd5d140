/*
 * Loads promotions of the Regular and Voucher types for the promotion screen and exposes them,
 * together with a loading flag, as LiveData. fetchPromotions first obtains an access token and
 * then uses it to request the promotions. It sets the flag true on subscribe and false on either
 * outcome, and picks each item's caption before publishing the list. Failures are logged and
 * turned into a resource posted to errors.
 */
package com.cymero.mobile.presentation.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.ConnectivityValidation
import com.cymero.mobile.utils.NetworkUtils
import app.error.handleException
import app.common.result.Resource
import logging.Logger
import app.preferences.AppPreferences
import app.promotion2.PromotionByTypeUseCase
import app.rx.ErrorConsumer
import app.register.AccessTokenUseCase

class PromotionActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val getPromotionByTypeUseCase: PromotionByTypeUseCase
) : BaseViewModel() {

    /**
     * Set true on subscribe and false on success or error; the activity drives its skeleton from
     * it.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean>
        get() = loadingState

    private val promotionsState = MutableLiveData<List<PromotionByTypeEntity>>()
    val promotionsLiveData: LiveData<List<PromotionByTypeEntity>>
        get() = promotionsState

    /**
     * Written only when fetchPromotions finds no connection, and then holds INTERNET_INACTIVE.
     */
    private val connectionState = MutableLiveData<ConnectivityValidation>()

    fun fetchPromotions() {
        if (!NetworkUtils.isConnected()) {
            connectionState.value = ConnectivityValidation.INTERNET_INACTIVE
        } else {
            val promotionTypes = listOf("Regular", "Voucher")
            // The token request runs first and flatMap feeds its result into the promotion
            // request, so the promotion call never starts without a token; the subscription is
            // handed to addDisposable.
            addDisposable(getOAuthTokenUseCase.execute()
                .doOnSubscribe { loadingState.postValue(true) }
                .flatMap { token ->
                    getPromotionByTypeUseCase.execute(
                        mapOf(
                            "REQUEST_TOKEN" to token,
                            "REQUEST_BODY" to PromotionByTypeRequest(
                                PromotionByTypeRequest.Data(
                                    promotionTypes
                                )
                            )
                        )
                    )
                }
                .subscribe(
                    ConsumerAdapter<List<PromotionByTypeEntity>> { data ->
                        loadingState.postValue(false)
                        // Captions are set per item in place: with appLanguage "in" an item gets
                        // captionId, and any other value, such as "en", gives captionEn.
                        data.forEach {
                            it.caption = if (sharedPrefs.appLanguage == "in") {
                                it.captionId
                            } else {
                                it.captionEn
                            }
                        }
                        // postValue can be called off the main thread; observers receive the value
                        // on the main thread.
                        promotionsState.postValue(data)
                    },
                    object : ErrorConsumer() {
                        override fun onError(exception: KFCHttpException) {
                            loadingState.postValue(false)
                            Logger.d(exception)
                            // handleException maps the error to a Resource, which is posted to the
                            // errors LiveData inherited from BaseViewModel.
                            exception.handleException<Resource<Any>>({ resource ->
                                errors.postValue(resource)
                            })
                        }
                    }
                ))
        }

    }


}
