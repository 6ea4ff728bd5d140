/*
 * Holds the state behind the home screen: order types, the last order, news and regular
 * promotions, recent order history and popup promos. Each fetch method pairs a loading flag with a
 * result LiveData, sets the flag before the request and clears it on success or failure. Most
 * requests first obtain an OAuth token and send it with the body in a map keyed REQUEST_TOKEN and
 * REQUEST_BODY. Failures go through handleException into errors, and every subscription is passed
 * to addDisposable. AppPreferences is the shared store for the new-register flag, location,
 * language and the shown popup ids that addPromoId writes and fetchPopupPromos reads.
 */
package com.cymero.mobile.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Resource
import app.error.handleException
import app.ordertype2.OrderTypeListLoader
import app.preferences.AppPreferences
import app.promotion2.PopupPromoUseCase
import app.promotion2.PromotionByTypeUseCase
import app.register.AccessTokenUseCase
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.promotion.entity.PopupBannerRequest
import com.cymero.mobile.data.promotion.entity.PopupBannerRequestData
import com.cymero.mobile.data.promotion.entity.PopupPromoResponseData
import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.TimeUtils
import order.usecase.GetOrderDetailUseCase
import order.usecase.GetPastOrdersUseCase

class HomeFragmentViewModel(
    private val sharedPrefs: AppPreferences,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val popupPromoUseCase: PopupPromoUseCase,
    private val getLastOrderUseCase: GetOrderDetailUseCase,
    private val getRebuyByLocationListUseCase: GetPastOrdersUseCase,
    private val getAvailableOrderTypeUseCase: OrderTypeListLoader,
    private val getPromotionByTypeUseCase: PromotionByTypeUseCase
) :
    BaseViewModel() {

    /**
     * Kept only in memory, so it resets with each new instance, unlike isStoredFlag, which is
     * persisted.
     */
    var isPopupShown = false

    /**
     * Reads and writes AppPreferences.isNewRegister directly, so the value outlives this
     * ViewModel; fetchPopupPromos sends its current value in the popup request.
     */
    var isStoredFlag: Boolean
        get() = sharedPrefs.isNewRegister
        set(value) {
            sharedPrefs.isNewRegister = value
        }

    var rebuyDeliveryType = ""

    /**
     * Receives only the data list of the popup response, not the whole response object.
     */
    private val _popupPromos = MutableLiveData<List<PopupPromoResponseData>>()
    val popupPromosLive: LiveData<List<PopupPromoResponseData>> = _popupPromos


    /**
     * Each private MutableLiveData is created on first access, and its public LiveData view
     * returns that same instance, so observers and the fetch methods always share one object.
     */
    private val _lastOrderLoading by lazy { MutableLiveData<Boolean>() }
    val lastOrderLoadingLive: LiveData<Boolean> by lazy { _lastOrderLoading }

    private val _lastOrderDetail by lazy { MutableLiveData<OrderDetailEntity>() }
    val lastOrderDetailLive: LiveData<OrderDetailEntity> by lazy { _lastOrderDetail }

    private val _promotionNewsLoading by lazy { MutableLiveData<Boolean>() }
    val promotionNewsLoadingLive: LiveData<Boolean> by lazy { _promotionNewsLoading }

    private val _newsPromotions by lazy { MutableLiveData<List<PromotionByTypeEntity>>() }
    val newsPromotionsLive: LiveData<List<PromotionByTypeEntity>> by lazy { _newsPromotions }

    private val _orderHistoryLoading by lazy { MutableLiveData<Boolean>() }
    val orderHistoryLoadingLive: LiveData<Boolean> by lazy { _orderHistoryLoading }

    private val _orderHistory by lazy { MutableLiveData<OrderHistoryEntity>() }
    val orderHistoryLive: LiveData<OrderHistoryEntity> by lazy { _orderHistory }

    private val _orderTypesLoading by lazy { MutableLiveData<Boolean>() }
    val orderTypesLoadingLive: LiveData<Boolean> by lazy { _orderTypesLoading }

    private val _orderTypes by lazy { MutableLiveData<List<OrderTypeEntity>>() }
    val orderTypesLive: LiveData<List<OrderTypeEntity>> by lazy { _orderTypes }

    private val _promotionsLoading by lazy { MutableLiveData<Boolean>() }
    val promotionsLoadingLive: LiveData<Boolean> by lazy { _promotionsLoading }

    private val _regularPromotions by lazy { MutableLiveData<List<PromotionByTypeEntity>>() }
    val regularPromotionsLive: LiveData<List<PromotionByTypeEntity>> by lazy { _regularPromotions }

    fun fetchAvailableOrderTypes() {
        // Set synchronously, so this must be called on the main thread; the callbacks below clear
        // it with postValue, which may be called from any thread.
        _orderTypesLoading.value = true
        // Nested subscription: the order-type request is only started from inside the token
        // callback, because the token is needed to build its parameters.
        val disposable = getOAuthTokenUseCase.execute().subscribe({ oauth: String ->
            val params = mapOf(
                "REQUEST_TOKEN" to oauth,
                "REQUEST_BODY" to emptyMap<String, Any>()
            )
            // The body is an empty map, so only the token is sent.
            val responseDisposable = getAvailableOrderTypeUseCase.execute(params)
                .subscribe(
                    ConsumerAdapter {
                        _orderTypesLoading.postValue(false)
                        _orderTypes.postValue(it)
                    },
                    object : ErrorConsumer() {
                        override fun onError(e: KFCHttpException) {
                            _orderTypesLoading.postValue(false)
                            e.handleException<Resource<Any>>(
                                { errors.postValue(it) }
                            )
                        }
                    }
                )
            // The inner subscription gets its own disposable, so clearing the ViewModel cancels a
            // request that is still in flight after the token step has finished.
            addDisposable(responseDisposable)
        }, object : ErrorConsumer() {
            // Token failure: the order-type request never starts, so the loading flag has to be
            // cleared here as well.
            override fun onError(e: KFCHttpException) {
                _orderTypesLoading.postValue(false)
                e.handleException<Resource<Any>>(
                    { errors.postValue(it) }
                )
            }
        })
        addDisposable(disposable)
    }

    fun fetchLastOrder() {
        // No token is needed here, and GetOrderDetailUseCase takes no parameters.
        val disposable = getLastOrderUseCase.execute()
            .doOnSubscribe { _lastOrderLoading.postValue(true) }
            .subscribe(
                ConsumerAdapter {
                    _lastOrderLoading.postValue(false)
                    _lastOrderDetail.postValue(it)
                },
                object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        _lastOrderLoading.postValue(false)
                        timber.log.Timber.e(e)
                        e.handleException<Resource<Any>>(
                            { errors.postValue(it) }
                        )
                    }
                }
            )
        addDisposable(disposable)
    }

    fun fetchPromotionNews() {
        _promotionNewsLoading.value = true
        // flatMap chains the token into the promotion request, so one disposable covers both steps
        // and an error from either reaches the same ErrorConsumer.
        val disposable = getOAuthTokenUseCase.execute()
            .flatMap { oauth ->
                val params = mapOf(
                    "REQUEST_TOKEN" to oauth,
                    "REQUEST_BODY" to PromotionByTypeRequest(
                        PromotionByTypeRequest.Data(listOf("News Update"))
                    )
                )
                getPromotionByTypeUseCase.execute(params)
            }
            .subscribe(
                ConsumerAdapter {
                    _promotionNewsLoading.postValue(false)
                    _newsPromotions.postValue(it)
                },
                object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        _promotionNewsLoading.postValue(false)
                        timber.log.Timber.e(e)
                        e.handleException<Resource<Any>>(
                            { errors.postValue(it) }
                        )
                    }
                }
            )
        addDisposable(disposable)
    }

    fun fetchOrderHistory() {
        // Like the other fetches, this sets the loading flag synchronously, so the method must be
        // called on the main thread.
        _orderHistoryLoading.value = true
        // The request carries a fresh DeviceIdentifier value, the stored device coordinates
        // converted to Double, the timezone offset, and asks for page 1 with a size of 5.
        val params = mapOf(
            "requestId" to DeviceIdentifier().generateDeviceId(),
            "lat" to sharedPrefs.deviceLatitude.toDouble(),
            "lng" to sharedPrefs.deviceLongitude.toDouble(),
            "timezone" to TimeUtils.getTimeZoneOffset(),
            "page" to 1,
            "size" to 5
        )
        val disposable = getRebuyByLocationListUseCase.execute(params)
            .subscribe(
                ConsumerAdapter {
                    // setValue, unlike postValue in the other fetches, so this callback has to be
                    // delivered on the main thread.
                    _orderHistoryLoading.value = false
                    _orderHistory.postValue(it)
                },
                object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        _orderHistoryLoading.value = false
                        timber.log.Timber.e(e)
                        e.handleException<Resource<Any>>(
                            { errors.postValue(it) }
                        )
                    }
                }
            )
        addDisposable(disposable)
    }

    fun fetchPopupPromos() {
        // A null or blank stored value gives an empty list; otherwise the value is split on
        // commas, so "12,34" becomes ["12", "34"].
        val promoIds = sharedPrefs.popupPromoId.takeIf { it.isNullOrBlank().not() }?.split(",") ?: emptyList()

        // Only a success handler is passed, so no loading flag is set and nothing is posted to
        // errors for this request.
        val disposable = getOAuthTokenUseCase.execute().subscribe { token ->
            val params = mapOf(
                "REQUEST_TOKEN" to token,
                "REQUEST_BODY" to PopupBannerRequest(
                    PopupBannerRequestData(sharedPrefs.userPhoneNumber, isStoredFlag, promoIds))
            )
            // As in fetchAvailableOrderTypes, the inner subscription is registered separately so
            // it is disposed together with the outer one.
            val newDisposable = popupPromoUseCase.execute(params).subscribe { response ->
                _popupPromos.postValue(response.data)
            }
            addDisposable(newDisposable)
        }
        addDisposable(disposable)
    }

    fun fetchRegularPromotions() {
        _promotionsLoading.value = true
        val disposable = getOAuthTokenUseCase.execute()
            .flatMap { oauth ->
                val params = mapOf(
                    "REQUEST_TOKEN" to oauth,
                    "REQUEST_BODY" to PromotionByTypeRequest(
                        PromotionByTypeRequest.Data(listOf("Regular", "Voucher"))
                    )
                )
                getPromotionByTypeUseCase.execute(params)
            }
            .subscribe(
                ConsumerAdapter {
                    // Show the caption in the app's current language
                    for (promo in it) {
                        // The entities are changed in place before posting: language "in" takes
                        // captionId, and any other value, including an unset one, takes captionEn.
                        promo.caption = if (sharedPrefs.appLanguage == "in") promo.captionId else promo.captionEn
                    }
                    _promotionsLoading.postValue(false)
                    _regularPromotions.postValue(it)
                },
                object : ErrorConsumer() {
                    override fun onError(e: KFCHttpException) {
                        _promotionsLoading.postValue(false)
                        timber.log.Timber.e(e)
                        e.handleException<Resource<Any>>(
                            { errors.postValue(it) }
                        )
                    }
                }
            )
        addDisposable(disposable)
    }

    // Appends the id to the comma-separated list of popup promo ids already shown
    fun addPromoId(promoId: String) {
        with(sharedPrefs) {
            // An empty or null store gets the bare id, so no leading comma is written; for
            // example, null then "12" stores "12", and adding "34" gives "12,34".
            if (popupPromoId.isNullOrEmpty()) {
                popupPromoId = promoId
            }
            else {
                // Duplicates are not checked, so adding "12" again gives "12,34,12".
                popupPromoId += ",$promoId"
            }
        }
    }



}
