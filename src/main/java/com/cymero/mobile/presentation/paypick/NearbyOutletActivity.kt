/*
 * Shows a list of outlets and lets the user pick one to start an order, using either the user's
 * location or a typed search. The base-class hooks showLoadingAnimation and observeViewModel set
 * up the header, listeners and LiveData observers. LocationHelper callbacks start
 * loadNearbyOutlets, and debounced search text goes to searchOutlets. Which of the two result
 * streams is drawn depends on hasSearchText. Tapping an outlet either selects it or opens
 * StoreConfirmationDialog, and a selection makes the view model prepare a shopping cart. The cart
 * observer then opens ReviewOrderActivity or OrderActivity, depending on whether the intent
 * carried a voucher value in outletCode. Throughout, viewModel.loading being true means search
 * mode is open.
 */
package com.cymero.mobile.presentation.paypick

import android.animation.LayoutTransition
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.cymero.mobile.R
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.addSpacingDecoration
import com.cymero.mobile.extension.createSkeleton
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getVoucherMenuReward
import com.cymero.mobile.extension.getVoucherUserId
import com.cymero.mobile.extension.hasLocationPermission
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.putOutletCode
import com.cymero.mobile.extension.putShoppingCart
import com.cymero.mobile.extension.putVoucherMenuReward
import com.cymero.mobile.extension.showDefaultBottomDialog
import com.cymero.mobile.extension.showKeyboard
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.home.qr.ScanQRActivity
import com.cymero.mobile.presentation.order.menu.OrderActivity
import com.cymero.mobile.presentation.order.review.ReviewOrderActivity
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.LocationHelper
import com.cymero.mobile.utils.NetworkUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_nearby_outlet.*
import app.scanqr.ScanQRContract

/**
 * Activity untuk menampilkan daftar outlet dan memilih outlet berdasarkan jarak terdekat
 */
class NearbyOutletActivity: NearbyOutletBaseActivity<NearbyOutletViewModel>(),
    StoreConfirmationDialog.StoreConfirmationListener {

    // ========================================================================
    // CONSTANTS
    // ========================================================================

    companion object {
        /**
         * Quiet period for the search box: a query is only emitted after 1 000 ms with no further
         * text change.
         */
        private const val DEBOUNCE_DURATION_MILLIS = 1_000L
    }

    // ========================================================================
    // VARIABLES
    // ========================================================================

    /**
     * Indikator apakah pengguna sedang melakukan pencarian (menerapkan teks pencarian)
     */
    private var hasSearchText: Boolean = false

    /**
     * Skeleton yang ditampilkan sebelum daftar outlet diambil
     */
    private lateinit var skeletonRecyclerViewOutlet: Skeleton

    /**
     * Outlet code dari intent. Akan kosong jika tidak dikirim
     */
    private var outletCode: String = ""

    /**
     * Daftar menu reward voucher dari intent
     */
    private var rewardMenus: List<UserVoucherDetailData.RewardMenu> = listOf()

    /**
     * Tipe order yang dipilih (PICK UP, DINE IN, DRIVE THRU)
     */
    private val orderType: OrderType? by lazy {
        // Read once, on first access. The safe cast yields null when the extra is missing or has
        // another type, and null later sends every outlet tap to the default dialog.
        intent.getSerializableExtra("orderType") as? OrderType
    }

    /** The order type the outlet was selected with, which the next screen gets. */
    private var selectedOrderType: OrderType? = null

    /** Subscription of the search text changes. */
    private var searchDisposable: Disposable? = null

    /**
     * Adapter untuk daftar outlet
     */
    private val outletAdapter: OutletAdapter by lazy {
        // The TakeAway fallback only decides how the adapter draws items. The click logic below
        // still tests the raw, possibly null orderType.
        val currentOrder = orderType ?: OrderType.PickUpOrderType.TakeAwayOrderType
        // Each type check is true only when the outlet lacks the matching flag. For example,
        // DriveThru with outlet.driveThru false yields true. An order type outside these three
        // pick-up types always yields false.
        OutletAdapter(currentOrder) { outlet ->
            val isCurrentTypeNotAvailable = (orderType is OrderType.PickUpOrderType.DriveThruOrderType && !outlet.driveThru) ||
                    (orderType is OrderType.PickUpOrderType.TakeAwayOrderType && !outlet.takeAway) ||
                    (orderType is OrderType.PickUpOrderType.DineInOrderType && !outlet.dineIn)

            // An available type selects the outlet directly. An unavailable type, for example
            // DineIn at an outlet with dineIn false, opens the confirmation sheet so the user can
            // choose another type.
            if (orderType != null && !isCurrentTypeNotAvailable) {
                // The !! cannot fail here, because the lazy value was just checked non-null and
                // does not change afterwards.
                selectOutlet(orderType!!, outlet)
            } else if (orderType != null && isCurrentTypeNotAvailable) {
                showOutletBottomSheet(outlet)
            } else {
                // Reached only when no order type came with the intent.
                showDefaultBottomDialog(supportFragmentManager)
            }
        }
    }

    /**
     * Instance dari AnalyticsTracker untuk tracking
     */
    private val analytics: AnalyticsTracker by lazy { AnalyticsTracker() }

    /**
     * Launcher untuk Scan QR Activity
     */
    private val scanQrLauncher = registerForActivityResult(
        ScanQRContract(),
        this::onActivityResultReceived
    )

    // ========================================================================
    // LIFECYCLE METHODS
    // ========================================================================

    /**
     * Callback dipanggil saat activity dimulai.
     *
     * Jika izin lokasi sudah diberikan dan pengguna tidak sedang mencari,
     * lokasi pengguna diminta.
     */
    override fun onStart() {
        super.onStart()
        // No location request is made while a query is applied. Nearby results would be ignored
        // anyway, because the outlets observer skips updates when hasSearchText is true.
        if (this.hasLocationPermission() && !hasSearchText) {
            // The first callback reloads with true and the second with false. Each reload ends up
            // in outletsLiveData.
            LocationHelper.init(this, {
                viewModel.loadNearbyOutlets(true)
            }, {
                viewModel.loadNearbyOutlets(false)
            })
            // Checks the device location settings after the callbacks are registered, so that
            // their result has somewhere to go.
            LocationHelper.checkLocationSettings(this, true)
        }
    }

    /**
     * Callback dipanggil saat activity dihentikan.
     */
    override fun onStop() {
        super.onStop()
        // Paired with onStart, which registers callbacks and checks settings again on the next
        // start.
        LocationHelper.stopLocationUpdates()
    }

    /**
     * Callback dipanggil saat activity dihancurkan.
     */
    override fun onDestroy() {
        this.hideKeyboard()
        // Ends the debounced text stream so that a pending query cannot reach the view model after
        // the views are gone.
        searchDisposable?.dispose()
        // Removes the callbacks registered in onStart.
        LocationHelper.clearCallbacks()
        super.onDestroy()
    }

    /**
     * Callback dipanggil saat tombol back ditekan.
     */
    override fun onBackPressed() {
        // While search mode is open, back only leaves the search. A second back then finishes the
        // activity.
        if (viewModel.loading.value == true) {
            clearSearch()
        } else {
            super.onBackPressed()
        }
    }

    // ========================================================================
    // OVERRIDE METHODS - BASE ACTIVITY
    // ========================================================================

    /**
     * Ketika hasil permission lokasi adalah diterima.
     *
     * Memperbarui lokasi pengguna.
     */
    override fun onPermissionGranted() {
        super.onPermissionGranted()
        // Permission has just been granted, so the location is fetched directly.
        LocationHelper.fetchLocation(true)
    }

    /**
     * Meminta lokasi pengguna kembali.
     */
    override fun onResultOk() {
        super.onResultOk()
        // Location settings were accepted, so they are checked again and the location request is
        // retried.
        LocationHelper.checkLocationSettings(this, true)
    }

    /**
     * Ketika hasil galat permission dialog diterima.
     *
     * Menyembunyikan daftar outlet dan menampilkan container outlet kosong.
     */
    override fun onPermissionRationaleAccepted() {
        super.onPermissionRationaleAccepted()
        // The rationale path leaves no location to search with, so the empty-outlet state is
        // shown.
        container_list_nearby_outlet.isVisible = false
        container_no_nearby_outlet.isVisible = true
    }

    /**
     * Menyiapkan header, lalu jika jaringan internet tersedia, menginisialisasi
     * listener, data dari intent, dan pencarian outlet.
     */
    override fun showLoadingAnimation() {
        // Used as the setup hook. The header is always set up, but listeners, the recycler view,
        // its skeleton and the search stream are set up only when a network is available.
        // skeletonRecyclerViewOutlet is assigned only on that path.
        super.showLoadingAnimation()
        setupHeader()
        if (NetworkUtils.isNetworkAvailable()) {
            setupListeners()
            // Stores intent.getVoucherUserId() as outletCode, or an empty string. A non-empty
            // value later sends the cart to ReviewOrderActivity.
            outletCode = intent.getVoucherUserId().orEmpty()
            rewardMenus = intent.getVoucherMenuReward()
            this.observeSearchInput()
            if (this.hasLocationPermission()) {
                // Location-enabled is tracked once per setup, and only when permission already
                // exists.
                analytics.trackLocationEnabled()
            }
        } else viewNoConnection.isVisible = true
    }

    /**
     * Menyembunyikan daftar outlet dan menampilkan container outlet kosong.
     */
    override fun onResultCanceled() {
        // The same empty state as in onPermissionRationaleAccepted, for a cancelled location
        // request.
        super.onResultCanceled()
        container_list_nearby_outlet.isVisible = false
        container_no_nearby_outlet.isVisible = true
    }

    /**
     * Mendapatkan view model.
     */
    override fun createViewModel(): NearbyOutletViewModel = viewModels<NearbyOutletViewModel>().value

    // ========================================================================
    // SETUP METHODS
    // ========================================================================

    /**
     * Inisialisasi semua listener untuk berbagai komponen UI
     */
    private fun setupListeners() {
        button_scan.setOnClickListener(this::onScanClick)

        // The recycler view must be set up before the observers touch skeletonRecyclerViewOutlet.
        this.setupRecyclerView()
        this.setupSearchTransitions()
    }

    /**
     * Setup header
     */
    private fun setupHeader() {
        // Shows the order-location header inside flHeaderNav and hides the plain navigation
        // header.
        flHeaderNav.isVisible = true
        header_nav.isVisible = false
        header_order_location.isVisible = true

        text_view_outlet_name.setText(R.string.startorder_pnp_nearbyoutlet_idle_headernav)
        // This local shadows the property and adds the TakeAway fallback.
        val orderType = orderType ?: OrderType.PickUpOrderType.TakeAwayOrderType
        // DineIn and DriveThru use dedicated "no dash" strings. Every other type uses its own
        // textRes.
        text_view_order_type.setText(
            when (orderType) {
                is OrderType.PickUpOrderType.DineInOrderType -> R.string.order_type_dine_in_no_dash
                is OrderType.PickUpOrderType.DriveThruOrderType -> R.string.order_type_drive_thru_no_dash
                else -> orderType.textRes
            }
        )

        button_back_header_order.setOnClickListener(this::onBackClick)
    }

    /**
     * Setup daftar outlet dan komponen UI yang terkait
     */
    private fun setupRecyclerView() {
        recycler_view_outlet.apply {
            adapter = outletAdapter
            // Nested scrolling is turned off, and scroll_view_outlet handles the scrolling.
            isNestedScrollingEnabled = false
            this.addSpacingDecoration(R.dimen.space_8)
        }

        // Covers the list with three placeholder rows of skeleton_item_nearby_outlet. The loading
        // observers switch between these rows and the real list.
        skeletonRecyclerViewOutlet = recycler_view_outlet.applySkeleton(
            R.layout.skeleton_item_nearby_outlet, 3,
            this.createSkeleton()
        )
    }

    /**
     * Setup transisi dan event untuk elemen pencarian
     */
    private fun setupSearchTransitions() {
        // The system short animation time, in milliseconds, used for the search container's
        // transition.
        val duration = this.resources.getInteger(android.R.integer.config_shortAnimTime)
            .toLong()
        // This container must already have a LayoutTransition. This code only changes its duration
        // and adds a listener.
        root_partial_search_outlet.layoutTransition.apply {
            setDuration(duration)
            addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun endTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View?,
                    transitionType: Int
                ) {
                    // When an animation ends, focus follows search mode. In search mode the field
                    // takes focus and the keyboard opens. Otherwise focus is cleared and the
                    // keyboard closes.
                    if (viewModel.loading.value == true) {
                        edit_text_search_outlet.requestFocus()
                        this@NearbyOutletActivity.showKeyboard()
                        return
                    }
                    edit_text_search_outlet.clearFocus()
                    this@NearbyOutletActivity.hideKeyboard()
                }

                // The start of a transition needs no handling.
                override fun startTransition(
                    p0: LayoutTransition?,
                    p1: ViewGroup?,
                    p2: View?,
                    p3: Int
                ) {
                }
            })
        }
        // The container click is what opens search mode.
        container_search_outlet.setOnClickListener(this::onSearchContainerClick)
        button_clear_search.setOnClickListener(this::onClearClick)
    }

    /**
     * Mengaktifkan animasi perubahan layout pada scroll view outlet, sekali saja
     */
    private fun enableScrollTransition() {
        // Called after every list update, but the guard installs the transition only once. Changes
        // made before it is set are not animated.
        if (scroll_view_outlet.layoutTransition != null) return
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        // CHANGING animates size changes of the scroll content, such as the list growing or
        // shrinking.
        scroll_view_outlet.layoutTransition = LayoutTransition().apply {
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(duration)
        }
    }

    /**
     * Menerapkan margin pada pencarian outlet
     */
    private fun applySearchMargins() {
        // In idle mode the search card gets 16dp space at its bottom and start.
        val margin = resources.getDimensionPixelSize(R.dimen.space_16)
        container_search_outlet.layoutParams =
            (container_search_outlet.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = margin
                marginStart = margin
            }
    }

    /**
     * Reset margin pada pencarian outlet
     */
    private fun resetSearchMargins() {
        // In search mode the card spans flush with no margins. Reassigning layoutParams makes the
        // view lay out again.
        container_search_outlet.layoutParams =
            (container_search_outlet.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = 0
                marginStart = 0
            }
    }

    /**
     * Mengatur input pencarian dengan debounce agar tidak melakukan query dengan cepat
     */
    private fun observeSearchInput() {
        // Text events are debounced, the first surviving event is dropped, and delivery moves to
        // the main thread. debounce emits on a background scheduler, but onNext touches views.
        edit_text_search_outlet
            .textChangeEvents()
            .debounce(DEBOUNCE_DURATION_MILLIS, TimeUnit.MILLISECONDS)
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TextViewTextChangeEvent> {
                override fun onComplete() {}
                // The disposable is kept only for onDestroy.
                override fun onSubscribe(d: Disposable) { searchDisposable = d }

                // An error ends the stream silently, and search stops until the activity is
                // recreated.
                override fun onError(e: Throwable) {}

                override fun onNext(t: TextViewTextChangeEvent) {
                    val searchQuery = t.text.toString()
                    // Set before the length check. Typing "a" makes hasSearchText true without
                    // starting a search, so nearby updates are already ignored.
                    hasSearchText = searchQuery.isNotEmpty()
                    if (searchQuery.length == 1) return
                    // Queries of two or more characters go to searchOutlets. Empty text hides the
                    // clear button and republishes the nearby list, which the outlets observer
                    // draws now that hasSearchText is false.
                    if (searchQuery.isNotEmpty()) viewModel.searchOutlets(searchQuery)
                    else {
                        button_clear_search.isVisible = false
                        viewModel.publishOutlets()
                    }
                }
            })
    }

    // ========================================================================
    // EVENT HANDLERS
    // ========================================================================

    /**
     * Membuka layar pemindai QR code untuk scanning.
     */
    private fun openQrScanner(): Unit = scanQrLauncher.launch(
        ScanQRActivity.ScanInput(
            scanType = ScanQRActivity.ScanType.ScanTypeDefault,
            selectedOrderType = orderType
        )
    )

    /**
     * Memilih outlet dengan tipe order yang diberikan melalui ViewModel.
     *
     * @param orderType Tipe order yang dipilih.
     * @param outlet Detail outlet yang dipilih.
     */
    private fun selectOutlet(orderType: OrderType, outlet: OutletEntity) {
        // Maps the three pick-up types to the ids passed to the view model. Any other type becomes
        // an empty string.
        val orderTypeId = when (orderType) {
            is OrderType.PickUpOrderType.DineInOrderType -> "DINE_IN"
            is OrderType.PickUpOrderType.TakeAwayOrderType -> "TAKE_AWAY"
            is OrderType.PickUpOrderType.DriveThruOrderType -> "DRIVE_THRU"
            else -> ""
        }
        // Stored before the cart is requested, because the shoppingCartLiveData observer reads it
        // to pick the order type for the next screen.
        selectedOrderType = orderType
        viewModel.prepareShoppingCart(orderTypeId, outlet)
    }

    /**
     * Membersihkan pencarian teks/query yang dimasukkan pengguna.
     */
    private fun clearSearch() {
        button_clear_search.isVisible = false
        // Emptying the field also sends a debounced empty-text event a second later, which resets
        // hasSearchText and republishes once more.
        edit_text_search_outlet.setText("")
        viewModel.publishOutlets()
        // Leaves search mode. The loading observer restores the idle views and margins.
        viewModel.hideLoading()
    }

    // ========================================================================
    // CLICK HANDLERS
    // ========================================================================

    /**
     * Handle klik tombol scan
     */
    private fun onScanClick(v: View) {
        analytics.trackEvent(
            "clickpnp",
            screenName = "PNP - Nearby Outlet",
            actionType = "click on QR code"
        )
        // The scan result is received by onActivityResultReceived, which ignores it.
        openQrScanner()
    }

    /**
     * Handle klik container search
     */
    private fun onSearchContainerClick(v: View) {
        // Enters search mode. The loading observer swaps in the text field, and the layout
        // transition's end gives it focus and opens the keyboard.
        viewModel.showLoading()
    }

    /**
     * Handle klik tombol clear
     */
    private fun onClearClick(v: View) {
        clearSearch()
    }

    /**
     * Handle klik tombol back
     */
    private fun onBackClick(v: View) {
        // Routed through onBackPressed so the header button also closes search mode first.
        onBackPressed()
    }

    // ========================================================================
    // UTILITY METHODS
    // ========================================================================

    private fun onActivityResultReceived(result: OperationResult<*>?) {
        // Hasil QR scanner diabaikan
    }

    /**
     * Mendapatkan layout utama yang menghubungkan fitur dengan aktivitas ini.
     */
    override fun getLayoutId(): Int = R.layout.activity_nearby_outlet

    /**
     * Menampilkan bottomsheet pemberitahuan outlet
     */
    private fun showOutletBottomSheet(outlet: OutletEntity) {
        // Passes the outlet and the current order type. The dialog reports the user's choice back
        // through the listener methods below.
        val bottomSheetFragment = StoreConfirmationDialog.newInstance(outlet, orderType)
        // The style has to be set before show() to take effect.
        bottomSheetFragment.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
        bottomSheetFragment.show(supportFragmentManager, StoreConfirmationDialog.TAG)
    }


    /**
     * The dialog's choice replaces the intent's order type, and a null outlet is ignored.
     */
    override fun onDriveThruSelected2(outlet: OutletEntity?) {
        outlet?.let {
            selectOutlet(OrderType.PickUpOrderType.DriveThruOrderType, it)
        }
    }

    /**
     * Dismissing the dialog leaves the screen unchanged.
     */
    override fun onDismissed2() {
        /* no-op */
    }

    /**
     * Taking the order at the cashier is treated as TakeAway.
     */
    override fun onTakeInCashierSelected(outlet: OutletEntity?) {
        outlet?.let {
            selectOutlet(OrderType.PickUpOrderType.TakeAwayOrderType, it)
        }
    }

    /**
     * DineIn chosen in the dialog, handled like the two callbacks above.
     */
    override fun onDineInSelected2(outlet: OutletEntity?) {
        outlet?.let {
            selectOutlet(OrderType.PickUpOrderType.DineInOrderType, it)
        }
    }

    /**
     * Pengamat data ketika terjadi perubahan.
     */
    override fun observeViewModel() {
        // The base observers run first, and the observers below are added after them.
        super.observeViewModel()

        // This callback redraws the search card for search mode (true) or idle (false).
        viewModel.loading.observe(this, NonNullObserver { isActive ->
            root_partial_search_outlet.setBackgroundResource(
                if (isActive) 0
                else R.drawable.bg_search_address
            )

            container_search_outlet.apply {
                // In search mode the container is no longer clickable, so tapping it cannot call
                // showLoading again.
                isClickable = !isActive
                isFocusable = !isActive
                setBackgroundResource(
                    if (isActive) R.drawable.bg_ripple_rounded_f8f7f5
                    else R.drawable.bg_ripple_rounded_white
                )
            }

            // The idle title, subtitle and image give way to the search icon and text field.
            text_view_title_search.isVisible = !isActive
            text_view_subtitle_search.isVisible = !isActive
            image_view_outlet.isVisible = !isActive
            image_view_icon_search.isVisible = isActive

            text_view_label_input_outlet.isVisible = !isActive
            edit_text_search_outlet.isVisible = isActive

            // Search mode drops the card margins and idle restores them, and the layout transition
            // animates the change.
            if (isActive) resetSearchMargins()
            else applySearchMargins()
        })

        // Observe loading state for nearby outlets
        viewModel.refreshLoadingLiveData.observe(this) { isLoading ->
            skeletonRecyclerViewOutlet.apply {
                // Both the nearby reload and the search toggle this skeleton, so whichever emitted
                // last decides what shows.
                if (isLoading) showSkeleton() else showOriginal()
            }
        }

        viewModel.searchLoading.observe(this, NonNullObserver { isLoading ->
            skeletonRecyclerViewOutlet.apply {
                if (isLoading) showSkeleton() else showOriginal()
            }
            val currentQuery = edit_text_search_outlet.text.toString()
            // The spinner shows only during a search with text. When the search finishes with
            // text, the clear button takes its place.
            progress_bar_search.isVisible = isLoading && currentQuery.isNotEmpty()
            button_clear_search.isVisible = !isLoading && currentQuery.isNotEmpty()
        })

        // Nearby results are drawn only outside a search, so they cannot overwrite search results
        // that are on screen.
        viewModel.outletsLiveData.observe(this, NonNullObserver { outlets ->
            if (!hasSearchText) {
                container_list_nearby_outlet.isVisible = outlets.isNotEmpty()
                container_no_nearby_outlet.isVisible = outlets.isEmpty()
                outletAdapter.submitList(outlets)
                // Enables layout animation one second after the first list, so the first fill is
                // not animated.
                recycler_view_outlet.postDelayed({
                    enableScrollTransition()
                }, 1_000)
            }
        })

        // The counterpart of the nearby observer: search results are drawn only while
        // hasSearchText is true.
        viewModel.searchResultsLiveData.observe(this, NonNullObserver { outlets ->
            if (hasSearchText) {
                container_list_nearby_outlet.isVisible = outlets.isNotEmpty()
                container_no_nearby_outlet.isVisible = outlets.isEmpty()
                outletAdapter.submitList(outlets)
                recycler_view_outlet.postDelayed({
                    enableScrollTransition()
                }, 1_000)
            }
        })

        // Fires after prepareShoppingCart succeeds, and tracks the chosen outlet against the saved
        // one before navigating.
        viewModel.shoppingCartLiveData.observe(this, NonNullObserver { data ->
            this.analytics.trackOutletSelected(
                data.outletCode,
                viewModel.savedOutletCode
            )
            // A non-empty outletCode from the intent saves the menu into the cart and opens review
            // with the voucher rewards and the caller's openFrom forwarded. An empty one opens the
            // menu screen.
            if (outletCode.isNotEmpty()) {
                viewModel.saveMenuToShoppingCart(data)
                val intent = Intent(this, ReviewOrderActivity::class.java).apply {
                    // A type chosen in the dialog wins over the intent's type.
                    putOrderType(selectedOrderType ?: orderType)
                    putOutletCode(outletCode)
                    putOpenFrom(this@NearbyOutletActivity.intent.getOpenFrom())
                    putVoucherMenuReward(rewardMenus)
                    putShoppingCart(data)
                }
                startActivity(intent)
            } else {
                // Without a voucher value, only the order type and cart are passed on.
                val intent = Intent(this, OrderActivity::class.java).apply {
                    putOrderType(selectedOrderType ?: orderType)
                    putShoppingCart(data)
                }
                startActivity(intent)
            }
        })
    }
}
