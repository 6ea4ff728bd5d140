/*
 * Drives an address picker screen. It loads the signed-in user's stored addresses into favourite
 * and recent sections, runs place autocomplete and reverse lookups from map positions, and
 * resolves a chosen address to its nearest outlets. Most flows chain private helpers through
 * callbacks: place details or an address lead to fetchNearestOutlets, which first gets an OAuth
 * token, builds the pending shoppingCart and posts outlet results. applyOutletToCart then fills
 * the cart and, for signed-in users, saves the address as favourite or recent before refreshing
 * the lists and publishing the cart. State is shared through mutable fields (selectedAddress,
 * shoppingCart, counts and section lists) that the latest address fetch overwrites, and Rx
 * subscriptions go through addDisposable except the search and position lookups.
 */
package com.cymero.mobile.presentation.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.AddressListUseCase
import app.address.DocumentAddressUseCase
import app.address.PlaceAddressUseCase
import app.address.SearchAddressByLocationUseCase
import app.address.SearchPlacesUseCase
import app.address.ValidateAddressUseCase
import app.address.mapper.AddressCollectionToSearchMapper
import app.address.mapper.SearchToAddressCollectionMapper
import app.common.result.Resource
import app.error.handleException
import app.outlet.fetch.NearestOutletFetcher
import app.preferences.AppPreferences
import app.register.AccessTokenUseCase
import app.rx.ErrorConsumer
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.cymero.mobile.R
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCDeviceOutsideTimezone
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.data.store.entity.NearestOutletData
import com.cymero.mobile.data.store.entity.NearestOutletRequest
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.domain.store.entity.OutletsEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.AddressValidation
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.isNonBlank
import io.reactivex.disposables.Disposable
import logging.AppLogger
import order.usecase.SetShoppingCartMenusUseCase

/**
 * Each use case is called through execute, with a string-keyed parameter map where it needs input;
 * results arrive through ConsumerAdapter callbacks and failures through ErrorConsumer overrides.
 */
class SearchAddressViewModel(
    private val sharedPrefs: AppPreferences,
    private val saveMenuToCartUseCase: SetShoppingCartMenusUseCase,

    private val fetchPlaceUseCase: PlaceAddressUseCase,
    private val findAutocompleteUseCase: SearchPlacesUseCase,
    private val getAllAddressesUseCase: AddressListUseCase,
    private val updateAddressUseCase: ValidateAddressUseCase,
    private val deleteAddressUseCase: DocumentAddressUseCase,
    private val getDragAddressUseCase: SearchAddressByLocationUseCase,
    private val getOutletUseCase: NearestOutletFetcher,
    private val getOAuthTokenUseCase: AccessTokenUseCase
) : BaseViewModel() {
    /**
     * Sections shown in the list: either the stored-address sections from fetchUserAddresses or a
     * single section of autocomplete results from buildAddressSections.
     */
    private val addressSectionsData = MutableLiveData<List<List<SearchAddressEntity>>>()
    val addressSections get() = addressSectionsData

    /**
     * Filled only by loadNearestOutletsByLocation, with the address looked up for the device
     * position.
     */
    private val selectedAddressData = MutableLiveData<SearchAddressEntity>()

    /**
     * True when the last address fetch produced no sections or the lists were cleared; starts as
     * false.
     */
    private val emptyStateData = MutableLiveData<Boolean>(false)
    fun getEmptyState() = emptyStateData



    private val searchingData = MutableLiveData<Boolean>()
    fun getSearchingLiveData(): LiveData<Boolean> = searchingData

    /**
     * Set true when a search request starts and false when it returns, whether it succeeds or
     * fails.
     */
    private val searchLoadingData = MutableLiveData<Boolean>()
    fun getSearchLoadingLiveData(): LiveData<Boolean> = searchLoadingData


    fun getSelectedAddressLiveData(): LiveData<SearchAddressEntity> = selectedAddressData

    /**
     * Address resolved from a map position by fetchAddressFromPosition; confirmSearchResult reads
     * it to look up outlets.
     */
    private val selectedAddressState = MutableLiveData<SearchAddressEntity?>()
    val selectedAddressLive: LiveData<SearchAddressEntity?> = selectedAddressState

    /**
     * Receives the address once its outlets were found through selectAddress; the outlets
     * themselves are not posted here.
     */
    private val recentAddressData = MutableLiveData<SearchAddressEntity>()

    fun getAddressSelectionData() = recentAddressData

    /**
     * Holds outlet results, or OutletsEntity(true), which is posted both when a lookup returns no
     * outlets and for lookup errors not mapped to errors.
     */
    private val outletsData = MutableLiveData<OutletsEntity>()
    fun getOutletsData() = outletsData
    /**
     * Counts from the last successful fetchUserAddresses; the limit checks in selectAddress,
     * saveSelectedAddress and removeAddress compare them with 5.
     */
    private var favouriteCount = 0
    private var recentCount = 0
    /**
     * Document id of the oldest recent address (last after sorting by descending timestamp),
     * deleted when the recent list is full.
     */
    private var lastDocumentId: String? = null
    /**
     * Address whose outlets are being looked up; applyOutletToCart saves it for signed-in users,
     * and resetSelectedAddress clears it.
     */
    private var selectedAddress: SearchAddressEntity? = null

    /**
     * Sections built by fetchUserAddresses, each starting with a header entry; clearSearchResults
     * publishes this same list instance.
     */
    private val favouriteSections = mutableListOf<List<SearchAddressEntity>>()
    /**
     * Holds the latest autocomplete results from searchPlaces, which buildAddressSections turns
     * into a section.
     */
    private val recentAddresses = mutableListOf<SearchAddressEntity>()
    /**
     * placeIds of the stored favourites, with an empty string for a favourite that has none;
     * isFavouritePlace checks against it.
     */
    private val favouriteIds = mutableListOf<String>()

    private val errorEventData = MutableLiveData<Resource<Any>>()
    fun getErrorEvent() = errorEventData

    val savedLanguage get() = sharedPrefs.userPhoneNumber

    /**
     * Kept outside addDisposable so a newer search or position lookup can cancel the previous one;
     * onCleared disposes both.
     */
    private var searchDisposable: Disposable? = null
    private var positionDisposable: Disposable? = null
    /**
     * Must be set by createSessionToken before searchPlaces runs, or the lateinit access throws.
     */
    private lateinit var placeSessionToken: AutocompleteSessionToken

    fun getCurrentLatLng() = LatLng(sharedPrefs.deviceLatitude.toDouble(), sharedPrefs.deviceLongitude.toDouble())

    private val shoppingCartData = MutableLiveData<ShoppingCartEntity>()
    fun getShoppingCartData() = shoppingCartData
    /**
     * Cart draft built in fetchNearestOutlets, completed with store data in applyOutletToCart and
     * published by resetSelectedAddress.
     */
    private var shoppingCart: ShoppingCartEntity? = null
    /**
     * Saves the entity as a stored address and runs onUpdated only after the save succeeds; with
     * no network it clears blocking and reports NO_CONNECTION without calling onUpdated, so no
     * chained refresh happens.
     */
    private fun updateAddress(entity: SearchAddressEntity, onUpdated: () -> Unit) {
        if (!NetworkUtils.isNetworkAvailable()) {
            blocking.value = false
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        blocking.value = true
        val parameters =
            mapOf("ADDRESS" to SearchToAddressCollectionMapper.map(entity))
        val disposable = updateAddressUseCase
            .execute(parameters)
            .subscribe({ _ ->
                blocking.value = false
                onUpdated()
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.value = false
                    it.handleException<Resource<Any>>({ errors.value = it })
                }
            })
        addDisposable(disposable)
    }

    /**
     * Deletes the stored address with this document id, then runs onDeleted. On success it leaves
     * blocking as the caller set it; the update chained in onDeleted clears it later.
     */
    private fun deleteAddressFor(documentId: String, onDeleted: () -> Unit) {
        if (!NetworkUtils.isNetworkAvailable()) {
            blocking.value = false
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        val parameters = mapOf("DOCUMENT_ID" to documentId)
        val disposable = deleteAddressUseCase
            .execute(parameters)
            .subscribe({ _ ->
                onDeleted()
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.value = false
                    it.handleException<Resource<Any>>({ errors.value = it })
                }
            })
        addDisposable(disposable)
    }

    /**
     * Looks up full details for a place and maps them into a SearchAddressEntity marked as a
     * search result, with its favourite flag taken from favouriteIds. A null placeId does nothing,
     * and blocking stays set on success so the outlet lookup chained in onSuccess takes over the
     * spinner.
     */
    private fun fetchPlaceDetails(placeId: String?, onSuccess: (SearchAddressEntity) -> Unit) {
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        if (placeId != null) {
            // A fresh token is made here so later autocomplete queries start a new session after
            // this details request.
            createSessionToken()
            val parameters = mapOf("PLACE_ID" to placeId)
            blocking.value = true
            val request = fetchPlaceUseCase.execute(parameters)
            val disposable = request.subscribe(ConsumerAdapter<AddressCollection> {
                val entity = SearchAddressEntity()
                entity.documentId = it.documentId
                entity.name = it.name
                entity.address = it.address
                entity.latitude = it.geoLocation.latitude
                entity.longitude = it.geoLocation.longitude
                entity.placeId = placeId
                entity.isFavourite = isFavouritePlace(placeId)
                entity.isSearchResult = true
                onSuccess(entity)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.value = false
                    it.handleException<Resource<Any>>({ errors.value = it })
                }
            })

            addDisposable(disposable)
        }
    }

    /**
     * Reloads all stored addresses and rebuilds favouriteSections. onDone gets the sections on
     * success and null on error, so callers such as saveAddressAndRefresh still continue after a
     * failed reload. After the network check, signed-out users return early with no callback and
     * no state change.
     */
    private fun fetchUserAddresses(onDone: ((List<List<SearchAddressEntity>>?) -> Unit)?) {
        if (!NetworkUtils.isNetworkAvailable()) {
            progress.value = false
            blocking.value = false
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        if (!isSignedIn()) return

        progress.value = true
        val request = getAllAddressesUseCase.execute()
        val disposable = request.subscribe(ConsumerAdapter<List<AddressCollection>> {
            // Cleared first because the same list instance may already be published through
            // addressSections.
            favouriteSections.clear()
            favouriteIds.clear()

            // The two filters are independent, so an address with both flags set to 1 appears in
            // both sections.
            val favouriteIndexList = it.filter { it.isFavourite == 1L }.toMutableList()
            favouriteCount = favouriteIndexList.size
            val recentIndexList = it.filter { it.isRecent == 1L }.toMutableList()
            recentCount = recentIndexList.size
            if (favouriteIndexList.isNotEmpty()) {
                val favouriteRecord = mutableListOf<SearchAddressEntity>()
                if (favouriteIndexList.size > 1) {
                    // Highest ranking first: rankings 9, 5, 2 stay in that order, so a header plus
                    // three entries gives a four-item section.
                    favouriteIndexList.sortByDescending { it.ranking }
                }

                favouriteIndexList.forEach {
                    this.favouriteIds.add(it.placeId ?: "")
                    val entity = AddressCollectionToSearchMapper.map(it)
                    // Favourite rows get viewType 2 and recent rows 3, the same number passed
                    // first when each section's header entry is built.
                    entity.viewType = 2
                    favouriteRecord.add(entity)
                }
                // Header inserted at index 0 after sorting so it stays first.
                favouriteRecord.add(
                    0,
                    SearchAddressEntity(2, titleNameId = R.string.startorder_hmd_addresslist_idle_favorite_address)
                )
                favouriteSections.add(favouriteRecord)
            }
            if (recentIndexList.isNotEmpty()) {
                val recentRecord = mutableListOf<SearchAddressEntity>()
                if (recentIndexList.size > 1) {
                    recentIndexList.sortByDescending { it.timestamp }
                }
                // Taken after the descending sort, so it is the oldest recent; with timestamps
                // 300, 200, 100 it is the entry stamped 100.
                lastDocumentId = recentIndexList.last().documentId
                recentIndexList.forEach {
                    val record = AddressCollectionToSearchMapper.map(it)
                    record.viewType = 3
                    recentRecord.add(record)
                }
                recentRecord.add(
                    0,
                    SearchAddressEntity(3, titleNameId = R.string.startorder_hmd_addresslist_idle_recent_address)
                )
                // Recents go into the same list after favourites, so the favourite section, when
                // present, comes first.
                favouriteSections.add(recentRecord)
            }
            if (favouriteSections.isEmpty()) {
                emptyStateData.value = true
            } else {
                emptyStateData.value = false
                // With recents but no favourites, a single entry built with 1 is appended after
                // the recent section, giving for example [recents, [entity(1)]].
                if (favouriteIndexList.isEmpty()) {
                    favouriteSections.add(listOf(SearchAddressEntity(1)))
                }
            }
            progress.value = false
            blocking.value = false
            onDone?.invoke(favouriteSections)
        }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
                progress.value = false
                blocking.value = false
                // A failed reload is only logged; no error Resource is posted.
                AppLogger.d(it)
                onDone?.invoke(null)
            }
        })

        addDisposable(disposable)
    }

    /**
     * Fetches an access token and passes it to onToken; on failure onToken is never called and the
     * mapped error goes to errors.
     */
    private fun withOAuthToken(onToken: (String) -> Unit) {
        val request = getOAuthTokenUseCase.execute()
        val disposable = request.subscribe(ConsumerAdapter<String> { onToken(it) }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
                blocking.value = false
                it.handleException<Resource<Any>>({ errors.value = it })
            }
        })

        addDisposable(disposable)
    }

    /**
     * Resolves the nearest outlets for an address. It sets selectedAddress and the shoppingCart
     * draft before the outlet request, so both reflect this address even if the request fails. The
     * device id, the coordinates as floats and orderType form the request body, sent along with
     * the token.
     */
    private fun fetchNearestOutlets(
        address: SearchAddressEntity,
        orderType: String,
        onSuccess: (OutletsEntity) -> Unit
    ) {
        if (!NetworkUtils.isNetworkAvailable()) {
            blocking.value = false
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        blocking.value = true
        withOAuthToken { token ->
            selectedAddress = address
            val shoppingCartEntity = ShoppingCartEntity().apply {
                latitude = address.latitude
                longitude = address.longitude
                deliveryAddress = address.address ?: ""
                deliveryAddressName = address.name ?: ""
                note = address.note ?: ""
                this.orderType = orderType
            }
            shoppingCart = shoppingCartEntity
            val outletData = NearestOutletData(
                DeviceIdentifier().generateDeviceId(),
                address.latitude.toFloat(),
                address.longitude.toFloat(),
                orderType
            )
            val parameters = mapOf("REQUEST_TOKEN" to token, "REQUEST_BODY" to NearestOutletRequest(outletData))
            val request = getOutletUseCase.execute(parameters)
            val disposable = request.subscribe(ConsumerAdapter<OutletsEntity> {
                // Copies the address's search-result flag so the outlet result records whether it
                // came from a searched place.
                it.isFromInputLocation = address.isSearchResult
                blocking.value = false
                onSuccess(it)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.value = false
                    val code = it.errorId
                    // Server and timezone errors carry either a message (errorId 0) or a code: a
                    // KFCServerException with errorId 0 gives SERVER_CONNECTION with its message,
                    // and with errorId 12 gives SERVER_CONNECTION_RES with 12. Any other failure
                    // posts OutletsEntity(true) to outletsData instead of errors.
                    when (it) {
                        is KFCNetWorkException -> errors.value = Resource(ExceptionStatus.NO_CONNECTION)
                        is KFCServerException ->
                            errors.value = if (code == 0) {
                                Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage)
                            } else {
                                Resource(ExceptionStatus.SERVER_CONNECTION_RES, code)
                            }
                        is KFCDeviceOutsideTimezone ->
                            errors.value = if (code == 0) {
                                Resource(ExceptionStatus.ERROR_STYLE1, it.errorMessage)
                            } else {
                                Resource(ExceptionStatus.ERROR_STYLE1_RES, code)
                            }
                        else -> outletsData.value = OutletsEntity(true)
                    }
                }
            })

            addDisposable(disposable)
        }
    }

    /**
     * Saves the entity, then reloads the lists and publishes the cart; the reset runs even if the
     * reload fails, because fetchUserAddresses calls back with null.
     */
    private fun saveAddressAndRefresh(entity: SearchAddressEntity) {
        updateAddress(entity) {
            fetchUserAddresses {
                resetSelectedAddress()
            }
        }
    }

    /**
     * Saves the entity, then reloads and republishes the sections; a failed reload leaves the old
     * sections in place.
     */
    private fun refreshAfterAddressUpdate(entity: SearchAddressEntity) {
        updateAddress(entity) {
            blocking.value = false
            refreshAddresses()
        }
    }


    /**
     * Chooses how to store the ordered address: a favourite gets ranking + 1 and stays non-recent,
     * a recent gets a new timestamp, and any other address becomes a new recent. For example, a
     * favourite with ranking 4 is saved with 5.
     */
    private fun saveSelectedAddress() {
        blocking.value = true
        val address = selectedAddress
        if (address != null) {
            if (address.isFavourite == 1L) {
                address.ranking = address.ranking + 1
                address.isRecent = 0
                saveAddressAndRefresh(address)
            } else if (address.isRecent == 1L) {
                address.timestamp = System.currentTimeMillis()
                address.isFavourite = 0
                saveAddressAndRefresh(address)
            } else {
                address.isRecent = 1
                address.isFavourite = 0
                address.timestamp = System.currentTimeMillis()
                // With five recent addresses stored, the oldest one is removed first
                if (recentCount >= 5 && lastDocumentId.isNonBlank()!!) {
                    deleteAddressFor(lastDocumentId.orEmpty()) {
                        saveAddressAndRefresh(address)
                    }
                } else {
                    saveAddressAndRefresh(address)
                }
            }
        }
    }

    fun selectAddressOutlets(address: SearchAddressEntity,orderType: String){
        fetchOutletsForAddress(address,orderType)
    }

    /**
     * Details are fetched first so the outlet lookup has coordinates; a null placeId or no network
     * ends the flow without an outlet lookup.
     */
    fun searchAndSelect(placeId: String?,orderType: String){
        fetchPlaceDetails(placeId){
            fetchOutletsForAddress(it,orderType)
        }
    }




    /**
     * 1L when placeId is a stored favourite, else 0L; a null placeId gives 0L.
     */
    private fun isFavouritePlace(placeId: String?) =
        if (favouriteIds.isNotEmpty() && favouriteIds.contains(placeId)) {
            1L
        } else {
            0L
        }


    /**
     * Publishes the autocomplete results as one section after setting viewType 0 and refreshing
     * each favourite flag, or an empty list when there are none. Running it after a reload, as
     * reloadAddresses does, updates the flags with the new favouriteIds.
     */
    private fun buildAddressSections() {
        val sections: List<List<SearchAddressEntity>> = if (recentAddresses.isEmpty()) {
            mutableListOf()
        } else {
            recentAddresses.forEach {
                it.viewType = 0
                it.isFavourite = isFavouritePlace(it.placeId)
            }
            listOf(recentAddresses)
        }
        addressSections.value = sections
    }


    /**
     * Publishes the current cart draft, if any, to shoppingCartData; this is the last step after
     * an address is saved or skipped in applyOutletToCart.
     */
    private fun resetSelectedAddress() {
        selectedAddress = null
        shoppingCart?.let { shoppingCartData.value = it }
    }

    /**
     * selectedAddress is set before the limit check. With five or more favourites counted, only
     * FAVORITE_MAX_LIMIT is posted and no lookup runs; otherwise a recent goes straight to the
     * outlet lookup, an address with a placeId is first completed through place details, and any
     * other is looked up as it is.
     */
    fun selectAddress(address: SearchAddressEntity, orderType: String) {
        selectedAddress = address
        if (favouriteCount >= 5) {
            errorEventData.value = Resource(AddressValidation.FAVORITE_MAX_LIMIT)
        } else {
            if (address.isRecent == 1L) {
                loadOutletsForRecent(address, orderType)
            } else {
                if (address.placeId.isNonBlank()!!) {
                    fetchPlaceDetails(address.placeId) {
                        loadOutletsForRecent(it, orderType)
                    }
                } else {
                    loadOutletsForRecent(address, orderType)
                }
            }
        }
    }

    /**
     * Only the first outlet is checked for the distance warning. With a limit of 3.0 and a first
     * outlet at 4.2 whose rscCode is "001", showWarning is true and distanceLimit is "3.0"; at 2.5
     * it is false.
     */
    private fun fetchOutletsForAddress(
        address: SearchAddressEntity,
        orderType: String
    ) {
        fetchNearestOutlets(address, orderType) {
            if(it.outlets.isEmpty()){
                outletsData.value = OutletsEntity(true)
            }else{
                val firstStore =
                    it.outlets.firstOrNull()
                val isFar =
                    (firstStore?.outletDistance ?: 0.0) >sharedPrefs.deliveryDistanceLimit
                it.showWarning =  isFar && (firstStore?.rscCode == "001")
                it.distanceLimit = "%.1f".format(sharedPrefs.deliveryDistanceLimit)
                outletsData.value = it
            }
        }

    }

    /**
     * The outlets found are dropped; success only publishes the address to recentAddressData,
     * while fetchNearestOutlets has already set selectedAddress and the cart draft.
     */
    private fun loadOutletsForRecent(
        address: SearchAddressEntity,
        orderType: String
    ) {
        fetchNearestOutlets(address, orderType) {
            recentAddressData.value = address
        }
    }

    /**
     * Success is ignored; failures are only logged, and only when they carry a message.
     */
    fun saveMenuToShoppingCart(shoppingCart: ShoppingCartEntity) {
        val parameters = mapOf("SHOPPING_CART_MENUS" to shoppingCart)
        val disposable = saveMenuToCartUseCase.execute(parameters)
            .subscribe(ConsumerAdapter<Boolean> {}, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    it.errorMessage?.let {
                        logNetworkEvent(it, LogStatus.ERROR, "SAVE_MENU_TO_SHOPPING_CART")
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * Returns the list to the stored-address sections by publishing favouriteSections itself, not
     * a copy.
     */
    fun clearSearchResults() {
        emptyStateData.value = favouriteSections.isEmpty()
        recentAddresses.clear()
        addressSections.value = favouriteSections
    }

    fun confirmSearchResult(orderType: String) {
        // Does nothing until fetchAddressFromPosition has posted an address.
        val address = selectedAddressLive.value ?: return
        fetchOutletsForAddress(address, orderType)
    }

    /**
     * Finds the first stored entry with this placeId across the sections and looks up its outlets;
     * the return leaves the whole method, so at most one lookup starts. No match or a null id does
     * nothing.
     */
    fun selectSearchResultByPlaceId(placeId: String?, orderType: String) {
        if (placeId == null) return
        favouriteSections.forEach { section ->
            section.firstOrNull { it.placeId == placeId }?.let { selected ->
                selected.isSearchResult = true
                fetchOutletsForAddress(selected, orderType)
                return
            }
        }
    }

    /**
     * Deletes the stored record, then saves the same address again as a fresh recent rather than a
     * favourite. If five or more recents exist, the oldest one is deleted before that save, and
     * the sections reload afterwards. An address without a documentId is ignored.
     */
    fun removeAddress(address: SearchAddressEntity) {
        val documentId = address.documentId ?: return
        blocking.value = true
        deleteAddressFor(documentId) {
            address.isFavourite = 0
            address.isRecent = 1
            address.timestamp = System.currentTimeMillis()
            if (recentCount >= 5) {
                val lastId = lastDocumentId
                if (lastId != null) {
                    deleteAddressFor(lastId) { refreshAfterAddressUpdate(address) }
                } else {
                    refreshAfterAddressUpdate(address)
                }
            } else {
                refreshAfterAddressUpdate(address)
            }
        }
    }

    /**
     * Resolves a map position to an address in one chain: token, reverse lookup (posted to
     * selectedAddressLive), then the stored list to find a saved match. A position of exactly (0,
     * 0) is skipped, and a newer call disposes the pending one.
     */
    fun fetchAddressFromPosition(position: LatLng) {
        if (position.latitude == 0.0 && position.longitude == 0.0) return
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        positionDisposable?.dispose()

        val disposable = getOAuthTokenUseCase.execute().flatMap {token->
            val input = mapOf(
                "lat" to position.latitude,
                    "lng" to position.longitude,
                "REQUEST_TOKEN" to token
            )
            getDragAddressUseCase.execute(input)
        }
            .flatMap {
                selectedAddressState.postValue(it)
                getAllAddressesUseCase.execute()
            }
            .subscribe(ConsumerAdapter<List<AddressCollection>?> { addresses ->
                val found = selectedAddressLive.value
                // A stored address with the same placeId is taken as it was saved (name, note, flags,
                // ranking), so ordering from it keeps them; otherwise the looked-up address stays.
                val stored = found?.let { entity -> addresses?.find { it.placeId == entity.placeId } }
                selectedAddressState.postValue(stored?.let { AddressCollectionToSearchMapper.map(it) } ?: found)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    it.handleException<Resource<Any>>({ errors.value = it })
                }
            })
        positionDisposable = disposable
    }

    /**
     * Runs an autocomplete query with the current session token. Blank queries are ignored, and an
     * earlier pending query is disposed so its results cannot overwrite newer ones; a failure
     * publishes an empty section list.
     */
    fun searchPlaces(query: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        if (!query.isNonBlank()!!) return
        searchLoadingData.value = true
        searchDisposable?.dispose()
        val parameters = mapOf("PLACE_QUERY" to query, "PLACE_TOKEN" to placeSessionToken)
        val request = findAutocompleteUseCase.execute(parameters)
        val disposable = request.subscribe(ConsumerAdapter<List<SearchAddressEntity>> {
            searchLoadingData.postValue(false)
            recentAddresses.clear()
            recentAddresses.addAll(it)
            buildAddressSections()
        }, object : ErrorConsumer() {
            override fun onError(it: KFCHttpException) {
                addressSectionsData.postValue(mutableListOf())
                searchLoadingData.postValue(false)
            }
        })
        searchDisposable = disposable
    }

    /**
     * Resolves the device position saved in preferences to an address and posts it to
     * selectedAddressData; outlets are not fetched here.
     */
    fun loadNearestOutletsByLocation() {
        withOAuthToken {
            val parameters = mapOf(
                "lat" to sharedPrefs.deviceLatitude.toDouble(),
                "lng" to sharedPrefs.deviceLongitude.toDouble(),
                "REQUEST_TOKEN" to it
            )
            val request = getDragAddressUseCase.execute(parameters)
            val disposable = request.subscribe(ConsumerAdapter<SearchAddressEntity> {
                selectedAddressData.postValue(it)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    it.handleException<Resource<Any>>({ errors.value = it })
                }
            })
            addDisposable(disposable)
        }
    }

    /**
     * Applies the same empty-result and distance-warning rules as fetchOutletsForAddress.
     */
    fun loadOutletsForOrder(address: SearchAddressEntity,orderType: String) {
        fetchNearestOutlets(address, orderType) {
            if(it.outlets.isEmpty()){
                outletsData.value = OutletsEntity(true)
            }else{
                val firstStore =
                    it.outlets.firstOrNull()
                val isFar =
                    (firstStore?.outletDistance ?: 0.0) >sharedPrefs.deliveryDistanceLimit
                it.showWarning =  isFar && (firstStore?.rscCode == "001")
                it.distanceLimit = "%.1f".format(sharedPrefs.deliveryDistanceLimit)
                outletsData.value = it
            }
        }
    }

    /**
     * Empties the cached lists without publishing new sections, so observers keep the old sections
     * until the next publish.
     */
    fun clearAddressLists() {
        emptyStateData.value = true
        favouriteSections.clear()
        recentAddresses.clear()
    }

    /**
     * Reloads stored addresses and then rebuilds the search-result section so its favourite flags
     * match the new favouriteIds; a failed reload still rebuilds it.
     */
    fun reloadAddresses() {
        fetchUserAddresses {
            buildAddressSections()
        }
    }

    /**
     * Publishes the reloaded sections; on failure (null) the shown sections stay as they were.
     */
    fun refreshAddresses() {
        fetchUserAddresses {
            it?.let { addressSectionsData.value = it }
        }
    }

    /**
     * Copies the chosen outlet into the cart draft, then either saves selectedAddress for a
     * signed-in user, which publishes the cart after the reload, or publishes the cart at once. A
     * null outlet does nothing; with no cart draft the store fields are skipped, but the save or
     * publish still runs.
     */
    fun applyOutletToCart(entity: OutletEntity?) {
        if(entity == null)
            return
        shoppingCart?.let {
            it.storeAddress = entity.address
            it.storeAreaName = entity.areaName
            it.cityName = entity.cityName
            it.countryName = entity.countryName
            it.stateName = entity.cityName
            it.outletCode = entity.outletCode
            it.zipCode = entity.zipCode
            it.storeName = entity.name
            it.storeDistance = entity.distance
            it.deliveryTypes = entity.deliveryTypes.filterNotNull()
            it.deliveryCharge = entity.deliveryCharge
        }

        if (isSignedIn() && selectedAddress != null) {
            saveSelectedAddress()
        } else {
            resetSelectedAddress()
        }
    }

    fun startSearching() {
        searchingData.value = true
    }

    fun stopSearching() {
        searchingData.value = false
    }

    /**
     * Also called by fetchPlaceDetails after each details request.
     */
    fun createSessionToken() {
        placeSessionToken = AutocompleteSessionToken.newInstance()
    }

    /**
     * The search and position subscriptions are disposed here because they were never passed to
     * addDisposable.
     */
    override fun onCleared() {
        super.onCleared()
        recentAddresses.clear()
        favouriteSections.clear()
        searchDisposable?.dispose()
        positionDisposable?.dispose()
    }

}
