/*
 * Lets the user choose a delivery or catering address and then an outlet, and passes the resulting
 * cart on to the menu or order review screen. showLoadingAnimation builds the header, map, search
 * bar and location row. Only when the device is online does it also wire the debounced text input,
 * the address list adapter and location-based outlet loading. User actions call the view model,
 * and observeViewModel turns its live data back into view state: the searching flag swaps a
 * collapsed card for an editable field, outlet data opens either a warning sheet or a picker, and
 * a finished cart starts the next activity. readIntentExtras must run first, because it stores
 * delivery as the order type when the intent has none, and later checkNotNull reads rely on that.
 */
package com.cymero.mobile.presentation.address

import android.Manifest
import android.animation.LayoutTransition
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.cymero.mobile.R
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.store.entity.OutletsEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.getAddressModel
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOrderType
import com.cymero.mobile.extension.getVoucherMenuReward
import com.cymero.mobile.extension.hasPermission
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.hideKeyboardDelayed
import com.cymero.mobile.extension.verticalLayoutManager
import com.cymero.mobile.extension.isLocationEnabled
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.openLogin
import com.cymero.mobile.extension.putAddressModel
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.putShoppingCart
import com.cymero.mobile.extension.putVoucherMenuReward
import com.cymero.mobile.extension.putVoucherUserId
import com.cymero.mobile.extension.setAllStartDelays
import com.cymero.mobile.extension.setOutlets
import com.cymero.mobile.extension.showErrorStyle2Alert
import com.cymero.mobile.extension.showFavLimitDialog
import com.cymero.mobile.extension.showKeyboardDelayed
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.extension.showStoreUnavailableDialog
import com.cymero.mobile.extension.showOutletPicker
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showRemoveFavDialog
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.order.menu.OrderActivity
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.AddressValidation
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.LocationHelper
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.isNonBlank
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_search_address.*
import timber.log.Timber

/**
 * Implements the dialog's outlet callback, so an outlet chosen from DeliveryWarningDialog reaches
 * the same picker as the path with no warning.
 */
class SearchAddressActivity : SearchAddressHiltActivity<SearchAddressViewModel>(), DeliveryWarningDialog.OutletSelectListener {

    @Inject
    lateinit var trackUtils: AnalyticsTracker

    /**
     * Assigned only in initAddressList, which runs only on the online path of
     * showLoadingAnimation.
     */
    private lateinit var searchAddressAdapter: AddressSearchAdapter
    /**
     * Empty means no voucher flow. When it is non-empty, a finished cart goes to
     * ReviewOrderActivity instead of OrderActivity.
     */
    private var voucherUserId: String = ""
    /**
     * Read from the intent and handed unchanged to ReviewOrderActivity.
     */
    private var rewardMenus: List<UserVoucherDetailData.RewardMenu> = emptyList()
    /**
     * Kept so onDestroy can dispose the text stream. It stays null when the screen starts offline,
     * because setupSearchInput is then skipped.
     */
    private var searchInputDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_search_address

    override fun createViewModel(): SearchAddressViewModel {
        val searchAddressViewModel: SearchAddressViewModel by viewModels()
        return searchAddressViewModel
    }

    /**
     * All screen setup runs here. readIntentExtras comes first because setupHeader and
     * setupSearchAddress read the order type it may default.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        readIntentExtras()
        setupHeader()
        setupMap()
        setupSearchAddress()
        setupLocationButton()
        setupLayoutTransitions()
        // When offline, only the no-connection view shows, and the search input, adapter, session
        // token and location lookup are all skipped.
        if (!NetworkUtils.isOnline()) {
            viewNoConnection.isVisible = true
            flContainer.isVisible = false
        } else {
            setupSearchInput()
            initAddressList()
            viewModel.createSessionToken()
            if (this.isLocationEnabled) trackUtils.localisationStart()
            // The location lookup runs only with fine or coarse permission, and its callback asks
            // for the nearest outlets to that location.
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                LocationHelper.apply {
                    init(this@SearchAddressActivity)
                    fetchLocation(true, {
                        viewModel.loadNearestOutletsByLocation()
                    })
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A known address reveals the use-my-location row and fills both its label and the
        // collapsed search label.
        viewModel.getSelectedAddressLiveData().observe(this, NonNullObserver { data ->
            frame_partial_use_my_location.isVisible = true
            frame_partial_use_my_location.findViewById<TextView>(R.id.text_view_my_address).text = data.address
            frame_partial_search_address.findViewById<TextView>(R.id.text_view_label_input_address).text = data.address
        })

        // The searching flag switches between two layouts. When true, the edit text, search icon
        // and map button show. When false, the card shows its title, subtitle, image and address
        // label.
        viewModel.getSearchingLiveData().observe(this, NonNullObserver { isLoading ->
            root_partial_search_address.setBackgroundResource(if (isLoading) 0 else R.drawable.bg_search_address)
            container_search_address.let {
                it.isClickable = !isLoading
                it.isFocusable = !isLoading
                it.setBackgroundResource(if (isLoading) R.drawable.bg_ripple_rounded_f8f7f5 else R.drawable.bg_ripple_rounded_white)
            }
            text_view_title_search.isVisible = !isLoading
            text_view_subtitle_search.isVisible = !isLoading
            image_view_bucket.isVisible = !isLoading
            button_map.isVisible = isLoading
            val locationManager = getSystemService<LocationManager>()
            // The map shows only when the GPS provider is on, a location permission is held and no
            // search is active. For example, starting a search hides it even with GPS on.
            container_maps.isVisible = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true &&
                    (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) &&
                    !isLoading
            image_view_icon_search.isVisible = isLoading
            text_view_label_input_address.isVisible = !isLoading
            edit_text_search_address.isVisible = isLoading
            // Not searching gives a 16 margin on every side of the card. Searching removes those
            // margins so the field fills the width.
            if (isLoading) resetContainerMargins() else applyContainerMargins()
        })

        // showWarning true opens the bottom sheet dialog, and the outlet choice returns through
        // onOutletSelected. Otherwise the picker opens at once.
        viewModel.getOutletsData().observe(this, NonNullObserver { data ->
            if (data.showWarning) {
                DeliveryWarningDialog().apply {
                    // When distanceLimit is blank, the dialog gets no arguments, so neither the
                    // limit nor the outlets are put into its bundle.
                    if (data.distanceLimit.isNonBlank()) {
                        arguments = Bundle().apply {
                            putString("DISTANCE_LIMIT", data.distanceLimit)
                            setOutlets(data)
                        }
                    }
                    setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
                    show(supportFragmentManager, DeliveryWarningDialog.TAG)
                }
            } else {
                showOutlets(data)
            }
        })

        // A ready cart is tracked with its outlet code. With a voucher id, the cart is stamped
        // with it and goes to order review; without one it goes to the menu.
        viewModel.getShoppingCartData().observe(this, NonNullObserver { data ->
            trackUtils.trackOutletSelected(data.outletCode, viewModel.savedLanguage)
            if (voucherUserId.isNotEmpty()) {
                data.voucherUserId = voucherUserId
                openReviewOrderActivity(data)
            } else {
                openOrderActivity(data)
            }
        })

        // While a search runs, the spinner replaces the clear button. Both stay hidden when the
        // field is empty.
        viewModel.getSearchLoadingLiveData().observe(this, NonNullObserver { searching ->
            val text = edit_text_search_address.text.toString()
            progress_bar_search.isVisible = searching && text.isNotEmpty()
            button_clear_search.isVisible = !searching && text.isNotEmpty()
        })

        viewModel.addressSections.observe(this, NonNullObserver { data ->
            val text = edit_text_search_address.text.toString()
            // The no-suggestion text shows only when the user has typed and no groups came back.
            // Any result hides the no-history view.
            text_view_no_suggestion.isVisible = text.isNotEmpty() && data.isEmpty()
            if (data.isNotEmpty()) {
                llNoLocationHistory.isVisible = false
            }
            searchAddressAdapter.submitGroups(data) {
                // Older platforms need an explicit relayout after the list update
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    val recyclerView = recycler_view_search_address
                    recyclerView.post { recyclerView.requestLayout() }
                }
            }
        })

        // An empty state hides the no-suggestion text, so only the no-history view is shown as the
        // empty message.
        viewModel.getEmptyState().observe(this, NonNullObserver { empty ->
            if (empty) {
                text_view_no_suggestion.isVisible = false
            }
            llNoLocationHistory.isVisible = empty
        })

        viewModel.getAddressSelectionData().observe(this, NonNullObserver { data ->
            startActivity(Intent(this, SaveAddressActivity::class.java).apply {
                putAddressModel(data)
            })
        })

        // Loading is hidden first for every error. A status that matches none of the branches
        // shows nothing.
        viewModel.getErrorEvent().observe(this, NonNullObserver { error ->
            showLoading(false)
            error?.let {
                when {
                    it.status == AddressValidation.FAVORITE_MAX_LIMIT -> {
                        showFavLimitDialog()
                    }

                    // These four delivery statuses show a non-cancelable alert. The message is
                    // used only if data is a String; otherwise null is passed.
                    it.status == AddressValidation.ADDRESS_NOT_COVER_FOR_DELIVERY_1243
                            || it.status == AddressValidation.ALL_STORE_NOT_AVALIBLE_1157_1159
                            || it.status == AddressValidation.CLOSED_OR_MAINTENANCE_HMD_1248
                            || it.status == AddressValidation.DELIVERY_HOURS_NOT_MATCH_1150
                    -> {
                        it.data?.let { message ->
                            showErrorStyle2Alert(message as? String, cancelable = false)
                        }
                    }

                    it.status == AddressValidation.NO_STORE_COVERED -> {
                        showStoreUnavailableDialog()
                    }

                    // The generic error uses the same alert but keeps its default cancelable
                    // setting.
                    it.status == AddressValidation.ERROR -> {
                        it.data?.let { message ->
                            showErrorStyle2Alert(message as? String)
                        }
                    }

                    it.status == ExceptionStatus.NO_CONNECTION -> {
                        showNoConnectionDialog()
                    }

                    it.status == ExceptionStatus.SERVER_CONNECTION -> {
                        it.data?.let { message ->
                            showMessageAlert(message as? String)
                        }
                    }
                }
            }
        })
    }

    override fun onOutletSelected(outlets: OutletsEntity) {
        showOutlets(outlets)
    }

    /**
     * An item with a non-blank place id that is neither favourite nor recent is looked up and
     * selected with searchAndSelect. Otherwise a search result is selected by place id, and a
     * favourite or recent address is logged and loaded with selectAddressOutlets. For example,
     * isFavourite 1 with isSearchResult false logs "click favorite address".
     */
    private fun initAddressList() {
        searchAddressAdapter = AddressSearchAdapter(
            itemClicked = { address ->
                hideKeyboard()
                val placeId = address.placeId
                if (placeId.isNonBlank() && address.isFavourite != 1L && address.isRecent != 1L) {
                    placeId?.let {
                        viewModel.searchAndSelect(it, checkNotNull(intent.getOrderType()?.orderType))
                    }
                } else {
                    if (address.isSearchResult) {
                        placeId?.let {
                            viewModel.selectSearchResultByPlaceId(it, checkNotNull(intent.getOrderType()?.orderType))
                        }
                    } else {
                        val label = if (address.isFavourite == 1L) "click favorite address" else "click recent address"
                        trackUtils.logEvent("clickhmd", "HMD - input location", label, address.name ?: "")
                        viewModel.selectAddressOutlets(address, checkNotNull(intent.getOrderType()?.orderType))
                    }
                }
            },
            saveClicked = { item, isFavourite ->
                hideKeyboard()
                if (isFavourite && isSignedIn()) {
                    viewModel.selectAddress(item, checkNotNull(intent.getOrderType()?.orderType))
                } else if (isFavourite && !isSignedIn()) {
                    // This mutates the activity's own intent, so the stashed address and marker
                    // are still there when onStart runs after login.
                    val intent = intent.apply {
                        putAddressModel(item)
                        putOpenFrom("OPEN_FROM_SAVE_ADDRESS")
                    }
                    openLogin(intent)
                } else {
                    showRemoveFavDialog({
                        viewModel.removeAddress(item)
                    })
                }
            }
        )
        recycler_view_search_address.apply {
            layoutManager = verticalLayoutManager()
            adapter = searchAddressAdapter
            itemAnimator = null
            // itemAnimator is null, so list updates appear without item animations.
            addSpacingDecoration(R.dimen.space_20)
        }
    }

    private fun setupSearchInput() {
        // Text reaches the handler only after 1500 ms with no further change. Rapid typing of
        // "pizza" therefore produces one search, not five.
        RxTextView.afterTextChangeEvents(edit_text_search_address)
            .debounce(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TextViewAfterTextChangeEvent> {
                override fun onSubscribe(d: Disposable) {
                    searchInputDisposable = d
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onNext(char: TextViewAfterTextChangeEvent) {
                    val text = char.editable().toString()
                    val isLoading = viewModel.getSearchingLiveData().value == true
                    // At two characters or more a search runs. For example, "ab" searches, while
                    // "a" or "" clears the results and hides the clear button.
                    if (text.length >= 2) {
                        viewModel.searchPlaces(char.editable().toString())
                    } else {
                        button_clear_search.isVisible = false
                        viewModel.clearSearchResults()
                    }
                    // The map button shows only while searching with an empty field.
                    button_map.isVisible = isLoading && text.isEmpty()
                }
            })
    }

    /**
     * The chosen outlet goes to applyOutletToCart. The next screen opens only from the shopping
     * cart observer.
     */
    private fun showOutlets(outlets: OutletsEntity) {
        showOutletPicker(outlets.outlets) {
            viewModel.applyOutletToCart(it)
        }
    }

    private fun readIntentExtras() {
        // The voucher id is read only when the extra exists; otherwise it stays empty.
        if (intent.hasExtra("VOUCHER_USER_ID")) {
            voucherUserId = intent.getStringExtra("VOUCHER_USER_ID").toString()
        }
        // Without an orderType extra, delivery is written into the intent, so later getOrderType
        // reads find a value.
        if (!intent.hasExtra("orderType")) {
            intent.putOrderType(OrderType.DeliveryOrderType)
        }
        rewardMenus = intent.getVoucherMenuReward()
    }

    private fun openOrderActivity(data: ShoppingCartEntity) {
        val intent = Intent(this@SearchAddressActivity, OrderActivity::class.java).apply {
            putOrderType(this@SearchAddressActivity.intent.getOrderType())
            putShoppingCart(data)
        }
        startActivity(intent)
    }

    private fun openReviewOrderActivity(data: ShoppingCartEntity) {
        // On the voucher path the observer has just set voucherUserId to a non-empty value, so the
        // cart menu is saved before review opens.
        if (data.voucherUserId?.isNotEmpty()!!) {
            data.let(viewModel::saveMenuToShoppingCart)
        }
        val intent = Intent(this@SearchAddressActivity, ReviewOrderActivity::class.java).apply {
            putOrderType(this@SearchAddressActivity.intent.getOrderType())
            putVoucherUserId(voucherUserId)
            putOpenFrom(this@SearchAddressActivity.intent.getOpenFrom())
            putVoucherMenuReward(rewardMenus)
            putShoppingCart(data)
        }
        startActivity(intent)
    }

    /**
     * Opened from the map button, carrying the current order type.
     */
    private fun openDeliveryAddress() {
        hideKeyboard()
        val intent = Intent(this@SearchAddressActivity, DeliveryAddressActivity::class.java).apply {
            putOrderType(this@SearchAddressActivity.intent.getOrderType())
        }
        startActivity(intent)
    }

    /**
     * Clearing the field also feeds the debounced stream, which about 1.5 s later calls
     * clearSearchResults for the empty text.
     */
    private fun clearSearch() {
        button_clear_search.isVisible = false
        progress_bar_search.isVisible = false
        button_map.isVisible = false
        edit_text_search_address.setText("")
        viewModel.stopSearching()
    }

    /**
     * Uses the same visibility rule as the searching observer, except for the search flag. The
     * camera starts at the view model's current position at zoom 15.
     */
    private fun setupMap() {
        val locationManager = this@SearchAddressActivity.getSystemService<LocationManager>()
        val isOnGps = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        val isLocation = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

        container_maps.isVisible = isOnGps && isLocation
        val mapFragment = supportFragmentManager.findFragmentById(R.id.maps) as? SupportMapFragment

        mapFragment?.getMapAsync { googleMap ->
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                // The my-location layer is enabled only when one of the location permissions is
                // held.
                googleMap.isMyLocationEnabled = true
            }
            googleMap.uiSettings.run {
                isZoomControlsEnabled = false
                isMapToolbarEnabled = false
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.getCurrentLatLng(), 15f))
        }
    }

    private fun setupLocationButton() {
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        frame_partial_use_my_location.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(duration)
        }
        // Tapping the row loads outlets for the last selected address with the current order type.
        // It does nothing before any address is known.
        partial_use_my_location.setOnClickListener {
            viewModel.getSelectedAddressLiveData().value?.let {
                viewModel.loadOutletsForOrder(it, checkNotNull(intent.getOrderType()?.orderType))
            }
        }
    }

    /**
     * Each container animates size changes with the platform's short animation time. A missing
     * container or transition is skipped.
     */
    private fun setupLayoutTransitions() {
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        llNoLocationHistory?.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(duration)
        }
        scroll_view_search_address?.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(duration)
        }
        container_scroll_view_search_address?.layoutTransition?.apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(duration)
        }
    }

    private fun setupSearchAddress() {

        val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        text_view_title_search.setText(
            if (intent.getOrderType() is OrderType.CateringOrderType)
                R.string.order_type_catering else
                R.string.title_home_delivery_service
        )

        text_view_subtitle_search.setText(
            if (intent.getOrderType() is OrderType.CateringOrderType)
                R.string.subtitle_home_catering else
                R.string.subtitle_home_delivery_service
        )

        // A failure while configuring the transition is logged at debug level and setup continues.
        try {
            root_partial_search_address.layoutTransition.apply {
                setDuration(duration)
                setAllStartDelays(0L)
                addTransitionListener(object : LayoutTransition.TransitionListener {
                    override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
                    }

                    // The keyboard waits for the layout animation to end. It is shown with focus
                    // if searching is now on, and hidden with focus cleared otherwise.
                    override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
                        if (viewModel.getSearchingLiveData().value == true) {
                            edit_text_search_address.requestFocus()
                            showKeyboardDelayed()
                        } else {
                            edit_text_search_address.clearFocus()
                            hideKeyboardDelayed()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        // Taps within 1000 ms of the last accepted tap are ignored, and only accepted taps reset
        // the timer. For example, a second tap after 600 ms does nothing.
        container_search_address.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                    return
                }
                if (viewModel.getSearchingLiveData().value == true) {
                    viewModel.stopSearching()
                } else viewModel.startSearching()
                mLastClickTime = SystemClock.elapsedRealtime()
            }
        })
        button_map.setOnClickListener {
            openDeliveryAddress()
        }
        button_clear_search.setOnClickListener {
            clearSearch()
        }
    }

    /**
     * Used when searching is off: 16 on all card sides and at the end of the label.
     */
    private fun applyContainerMargins() {
        val margin = resources.getDimensionPixelSize(R.dimen.space_16)
        container_search_address.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(margin, margin, margin, margin)
        }
        text_view_label_input_address.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = margin
        }
    }

    /**
     * Used while searching: no card margins, and 8 at the end of the label.
     */
    private fun resetContainerMargins() {
        val regularMargin = resources.getDimensionPixelSize(R.dimen.space_8)
        container_search_address.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, 0, 0, 0)
        }
        text_view_label_input_address.updateLayoutParams<ConstraintLayout.LayoutParams> {
            marginEnd = regularMargin
        }
    }

    /**
     * Delivery gets delivery titles; any other order type gets the location and catering titles.
     */
    private fun setupHeader() {
        flHeaderNav.isVisible = true
        header_nav.isVisible = false
        header_order_location.isVisible = true
        text_view_outlet_name.setText(
            if (intent.getOrderType() is OrderType.DeliveryOrderType)
                R.string.title_select_delivery_address else R.string.title_select_delivery_location
        )
        text_view_order_type.setText(
            if (intent.getOrderType() is OrderType.DeliveryOrderType)
                R.string.order_type_delivery_order else R.string.order_type_catering
        )
        button_back_header_order.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * While searching, back collapses the search instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (viewModel.getSearchingLiveData().value == true)
            clearSearch()
        else super.onBackPressed()
    }

    /**
     * Clears location callbacks and stops the text stream before the activity is torn down.
     */
    override fun onDestroy() {
        LocationHelper.clearCallbacks()
        searchInputDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Checks run in order. A signed-in return with the save marker selects the stashed address and
     * clears the marker so it runs once. Next, two or more typed characters reload the lists.
     * Otherwise a signed-in user refreshes and a signed-out user gets empty lists. For example, a
     * signed-out user with "ab" typed reloads.
     */
    override fun onStart() {
        super.onStart()
        val length = edit_text_search_address.text?.length ?: 0
        if (isSignedIn() && intent.getOpenFrom() == "OPEN_FROM_SAVE_ADDRESS") {
            val data = intent.getAddressModel()
            viewModel.selectAddress(data, checkNotNull(intent.getOrderType()?.orderType))
            intent.putOpenFrom("")
        } else if (length >= 2) {
            viewModel.reloadAddresses()
        } else if (isSignedIn()) {
            viewModel.refreshAddresses()
        } else {
            viewModel.clearAddressLists()
        }
    }
}
