/*
 * Drives an outlet picker: it loads outlets near the stored device coordinates, searches outlets
 * by query, builds a shopping cart for a chosen outlet and saves cart menus. Loading and searching
 * both go through fetchWithToken, which checks connectivity and gets an access token before
 * running the caller's request. Results are copied into backing lists that are then published
 * through LiveData, with separate flags for refresh, search and general loading. Most
 * subscriptions are registered with addDisposable, but the latest search is kept in
 * searchDisposable, so a new search cancels the previous one and onCleared disposes it.
 */
package com.cymero.mobile.presentation.paypick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.store.entity.NearestOutletData
import com.cymero.mobile.data.store.entity.NearestOutletRequest
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.NetworkUtils
import app.rx.ErrorConsumer
import app.error.handleException
import io.reactivex.disposables.Disposable
import order.usecase.SetShoppingCartMenusUseCase
import app.outlet.fetch.NearestOutletFetcher
import app.outlet.fetch.OutletSearchFetcher
import app.preferences.AppPreferences
import app.register.AccessTokenUseCase
import app.common.result.Resource

class NearbyOutletViewModel(
    private val getOutletUseCase: NearestOutletFetcher,
    private val searchOutletUseCase: OutletSearchFetcher,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val saveMenuToShoppingCartUseCase: SetShoppingCartMenusUseCase,
    private val sharedPrefs: AppPreferences
) : BaseViewModel() {

    // Safeguards
    private var lastRequestTime = 0L
    /**
     * loadNearbyOutlets ignores a call made within this many milliseconds of the last accepted
     * one. For example, with accepted calls at 10000 ms and then 11500 ms, the second returns
     * early because 1500 < 2000.
     */
    private val throttleIntervalMs = 2000L // Prevent duplicate requests within 2 seconds
    /**
     * Kept outside addDisposable so that searchOutlets can cancel a search that is still running
     * before it starts a new one.
     */
    private var searchDisposable: Disposable? = null

    // LiveData
    private val mutableLoading = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> = mutableLoading

    private val mutableSearchLoading = MutableLiveData<Boolean>()
    val searchLoading: LiveData<Boolean> = mutableSearchLoading

    private val mutableRefreshLoading = MutableLiveData<Boolean>()
    private val refreshLoading: LiveData<Boolean> = mutableRefreshLoading

    private val mutableOutlets = MutableLiveData<List<OutletEntity>>()
    private val mutableSearchResults = MutableLiveData<List<OutletEntity>>()
    private val mutableShoppingCart = MutableLiveData<ShoppingCartEntity>()

    // Data storage
    private val outlets = mutableListOf<OutletEntity>()
    /**
     * Each success clears and refills these lists, and the same list instance is posted to
     * LiveData, so observers see the refilled contents.
     */
    private val searchResults = mutableListOf<OutletEntity>()

    // Getters
    val refreshLoadingLiveData get() = refreshLoading
    val outletsLiveData get() = mutableOutlets
    val searchResultsLiveData get() = mutableSearchResults
    val shoppingCartLiveData get() = mutableShoppingCart
    val savedOutletCode get() = sharedPrefs.userPhoneNumber

    /** Handles network and token fetching with connectivity check */
    private fun fetchWithToken(onToken: (String) -> Unit) {
        // Without a connection it reports NO_CONNECTION, clears both the refresh and search flags
        // (either caller may have set one), and never calls onToken.
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            mutableRefreshLoading.postValue(false)
            mutableSearchLoading.postValue(false)
            return
        }

        // onToken runs only after a token is emitted. A token error clears both loading flags,
        // because either caller could be waiting on them.
        getOAuthTokenUseCase.execute()
            .subscribe(
                { token: String -> onToken(token) },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        mutableRefreshLoading.postValue(false)
                        mutableSearchLoading.postValue(false)
                        it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                    }
                }
            ).also { addDisposable(it) }
    }

    /** Loads nearby outlets from API */
    fun loadNearbyOutlets(isGpsBasedOutlet: Boolean) {
        val currentTime = System.currentTimeMillis()
        // The timestamp is updated before the connectivity check, so a retry within 2 seconds of a
        // NO_CONNECTION result is still ignored.
        if (currentTime - lastRequestTime < throttleIntervalMs) return
        lastRequestTime = currentTime

        // This return needs no flag reset, because refreshLoading has not been set to true yet.
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        mutableRefreshLoading.postValue(true)

        if (isGpsBasedOutlet) {
            fetchWithToken { token ->
                val latitude = sharedPrefs.deviceLatitude
                val longitude = sharedPrefs.deviceLongitude
                val deviceId = DeviceIdentifier().generateDeviceId()
                // The fixed "PNP" value matches the order type that prepareShoppingCart uses for
                // any note other than "DRIVE_THRU".
                val nearestOutletData = NearestOutletData(
                    deviceId,
                    latitude,
                    longitude,
                    "PNP"
                )
                val params = mapOf(
                    "REQUEST_TOKEN" to token,
                    "REQUEST_BODY" to NearestOutletRequest(nearestOutletData)
                )

                getOutletUseCase.execute(params)
                    .subscribe(
                        {
                            // Unlike the postValue calls elsewhere, setValue must run on the main
                            // thread, so this callback has to be delivered there.
                            mutableRefreshLoading.value = false
                            outlets.clear()
                            outlets.addAll(it.outlets)
                            mutableOutlets.value = outlets
                        },
                        object : ErrorConsumer() {
                            override fun onError(it: KFCHttpException) {
                                mutableRefreshLoading.value = false
                                it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                            }
                        }
                    ).also { addDisposable(it) }
            }
        } else {
            // When the outlet is not GPS-based, no request is made: the refresh flag is cleared
            // and an empty list is published.
            mutableRefreshLoading.postValue(false)
            mutableOutlets.value = emptyList()
        }
    }

    /** Publishes fetched outlets to LiveData */
    fun publishOutlets() {
        // Re-posts the stored list without a new request. Before any successful load, that list is
        // empty.
        mutableOutlets.postValue(outlets)
    }

    /** Searches outlets by query */
    fun searchOutlets(query: String) {
        // The search flag is set before the token fetch, so if the token step fails,
        // fetchWithToken's failure paths are what clear it.
        mutableSearchLoading.postValue(true)
        fetchWithToken { token ->
            val searchParams = mapOf(
                "query" to query,
                "REQUEST_TOKEN" to token
            )
            // Disposing the earlier search stops an older, slower response from overwriting the
            // results of this newer query.
            searchDisposable?.dispose()
            searchDisposable = searchOutletUseCase.execute(searchParams)
                .subscribe(
                    {
                        mutableSearchLoading.value = false
                        searchResults.clear()
                        searchResults.addAll(it)
                        mutableSearchResults.value = searchResults
                    },
                    object : ErrorConsumer() {
                        override fun onError(it: KFCHttpException) {
                            mutableSearchLoading.value = false
                            it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                        }
                    }
                )
            searchResults.clear()
        }
    }

    /** Saves menu items to shopping cart */
    fun saveMenuToShoppingCart(shoppingCart: ShoppingCartEntity) {
        val params = mapOf("SHOPPING_CART_MENUS" to shoppingCart)
        saveMenuToShoppingCartUseCase.execute(params)
            .subscribe(
                {},
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        // The error is logged only when it carries a message, but it is forwarded
                        // to errors either way.
                        it.errorMessage?.let { it1 ->
                            logNetworkEvent(
                                it1,
                                LogStatus.ERROR,
                                "SAVE_MENU_TO_SHOPPING_CART"
                            )
                        }
                        it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                    }
                }
            ).also { addDisposable(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // searchDisposable is not registered with addDisposable, so it has to be disposed
        // separately here.
        searchDisposable?.dispose()
    }

    /** Prepares the shopping cart object for selected outlet */
    fun prepareShoppingCart(note: String, store: OutletEntity) {
        val shoppingCart = ShoppingCartEntity()
        shoppingCart.storeAddress = store.address
        shoppingCart.storeAreaName = store.areaName
        shoppingCart.cityName = store.cityName
        shoppingCart.countryName = store.countryName
        shoppingCart.stateName = store.cityName
        shoppingCart.outletCode = store.outletCode
        shoppingCart.zipCode = store.zipCode
        shoppingCart.storeName = store.name
        shoppingCart.note = note
        // Only a note exactly equal to "DRIVE_THRU" produces "DRT". Any other note, including an
        // empty one, gives "PNP".
        shoppingCart.orderType = if (note == "DRIVE_THRU") "DRT" else "PNP"
        shoppingCart.voucherUserId = store.voucherUserId
        shoppingCart.deliveryCharge = store.deliveryCharge
        // Uses postValue, so the cart can be prepared from any thread.
        mutableShoppingCart.postValue(shoppingCart)
    }

    /** Shows loading indicator */
    fun showLoading() {
        // mutableLoading backs the overridden loading, and only showLoading and hideLoading change
        // it.
        mutableLoading.postValue(true)
    }

    /** Hides loading indicator */
    fun hideLoading() {
        mutableLoading.postValue(false)
    }
}
