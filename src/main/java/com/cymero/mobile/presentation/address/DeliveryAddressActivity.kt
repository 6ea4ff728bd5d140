/*
 * Runs a map screen where the user picks a delivery address by panning the camera. Each time the
 * camera comes to rest, its centre goes to the view model for an address lookup, and the result
 * comes back through selectedAddressLive to fill the detail panel. Device locations from
 * LocationHelper move the camera, either on their own or through the my-location button. The Next
 * button asks the view model to confirm the address; its replies (a warning or an outlet list,
 * then a cart) lead on to the outlet picker and OrderActivity. googleMap stays null until
 * onMapReady, and every camera helper does nothing before then.
 */
package com.cymero.mobile.presentation.address

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cymero.mobile.R
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.domain.store.entity.OutletsEntity
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.getOrderType
import com.cymero.mobile.extension.hasLocationPermission
import com.cymero.mobile.extension.hasPermission
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.openLogin
import com.cymero.mobile.extension.putAddressModel
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderType
import com.cymero.mobile.extension.putShoppingCart
import com.cymero.mobile.extension.setOutlets
import com.cymero.mobile.extension.DialogHelper
import com.cymero.mobile.extension.showFavLimitDialog
import com.cymero.mobile.extension.showRemoveFavDialog
import com.cymero.mobile.extension.showOutletPicker
import com.cymero.mobile.presentation.order.menu.OrderActivity
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.utils.AddressValidation
import com.cymero.mobile.utils.LocationHelper
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.NonBlankChecker
import app.ids.ViewIds
import app.rx.SchedulerTransformer
import io.reactivex.disposables.Disposable

class DeliveryAddressActivity : DeliveryAddressHiltActivity<SearchAddressViewModel>(), OnMapReadyCallback,
    DeliveryWarningDialog.OutletSelectListener {

    /**
     * Set only in onMapReady; callers use safe calls, so camera work asked for earlier is silently
     * dropped.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds only the subscription started by the my-location button; it is disposed before each
     * new one so taps never stack up subscriptions.
     */
    private var locationDisposable: Disposable? = null

    override fun createViewModel(): SearchAddressViewModel {
        val model: SearchAddressViewModel by viewModels()
        return model
    }

    override fun getLayoutId(): Int = R.layout.activity_delivery_address

    /**
     * The toolbar is set up in both cases, but without a connection the map and every button
     * listener are skipped, so the screen only shows the no-connection view.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupToolbar()

        if (NetworkUtils.isConnected()) {
            initMapFragment()
            setupClickListeners()
        } else {
            findViewById<View>(ViewIds.viewNoConnection).visibility = View.VISIBLE
        }
    }

    override fun onResultCanceled() {
        super.onResultCanceled()
        finish()
    }

    override fun onResultOk() {
        super.onResultOk()
        LocationHelper.fetchLocation(true)
    }

    override fun onPermissionGranted() {
        super.onPermissionGranted()
        LocationHelper.checkLocationSettings(this)
    }

    override fun onPermissionRationaleAccepted() {
        super.onPermissionRationaleAccepted()
        finish()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.selectedAddressLive.observe(this, NonNullObserver { model ->
            bindAddressDetail(model)
        })
        // A warning opens a bottom sheet whose arguments hold the distance limit and outlets only
        // when the limit is non-blank; otherwise the sheet opens with no arguments. Without a
        // warning the outlet picker opens directly.
        viewModel.getOutletsData().observe(this, NonNullObserver { model ->
            if (model.showWarning) {
                val dialog = DeliveryWarningDialog()
                if (NonBlankChecker.isNonBlank(model.distanceLimit)) {
                    val bundle = Bundle().apply {
                        putString("DISTANCE_LIMIT", model.distanceLimit)
                        setOutlets(model)
                    }
                    dialog.arguments = bundle
                }
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
                dialog.show(supportFragmentManager, DeliveryWarningDialog.TAG)
            } else {
                showOutlets(model)
            }
        })
        // The order type is copied from this activity's launching intent so OrderActivity gets the
        // same one.
        viewModel.getShoppingCartData().observe(this, NonNullObserver { model ->
            startActivity(Intent(this, OrderActivity::class.java).apply {
                putOrderType(intent.getOrderType())
                putShoppingCart(model)
            })
        })
        // The status is compared by identity (===). Any other error shows a dialog only when data
        // is non-null, passing it as a String when it is one and as null otherwise.
        viewModel.getErrorEvent().observe(this, NonNullObserver { error ->
            if (error.status === AddressValidation.FAVORITE_MAX_LIMIT) {
                showFavLimitDialog()
            } else {
                val message = error.data
                if (message != null) {
                    DialogHelper.showErrorDialog(this, message as? String)
                }
            }
        })
        viewModel.getAddressSelectionData().observe(this, NonNullObserver { model ->
            openSaveAddress(model)
        })
    }

    /**
     * Both location hooks are released before super so no callback reaches a destroyed activity.
     */
    override fun onDestroy() {
        LocationHelper.clearCallbacks()
        locationDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The bottom padding keeps map controls and the camera centre clear of the bottom edge. The
     * blue location dot needs the GPS provider on and either fine or coarse permission; for
     * example, GPS off with permission granted hides the dot, yet the camera still follows located
     * positions. The built-in button is hidden because the floating button replaces it. Located
     * positions jump the camera without animation, and each jump fires the idle listener, which
     * looks up the new address.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val bottomPaddingDistance = resources.getDimensionPixelSize(R.dimen.space_16)
        this.googleMap = googleMap
        googleMap.setPadding(0, 0, 0, bottomPaddingDistance)
        val uiSettings = googleMap.uiSettings
        val locationManager = ContextCompat.getSystemService(this, LocationManager::class.java)
        val isLocationEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        googleMap.isMyLocationEnabled =
            isLocationEnabled && (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isCompassEnabled = false

        googleMap.setOnCameraIdleListener {
            updateAddressForLocation(googleMap.cameraPosition.target)
        }

        if (hasLocationPermission()) {
            LocationHelper.apply {
                init(this@DeliveryAddressActivity)
                checkLocationSettings(this@DeliveryAddressActivity)

                addDisposable(
                    locationFlow()
                        .compose(SchedulerTransformer())
                        .subscribe(::moveCameraToLocation)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the address for wherever the camera already points (before the map is ready
        // this does nothing), and the saved addresses the favourites limit counts.
        if (NetworkUtils.isConnected()) {
            moveCameraToCurrentTarget()
            viewModel.refreshAddresses()
        }
    }

    /**
     * Updates stop on every stop, and onResume does not restart them.
     */
    override fun onStop() {
        super.onStop()
        LocationHelper.stopLocationUpdates()
    }

    private fun updateAddressForLocation(position: LatLng) {
        viewModel.fetchAddressFromPosition(position)
    }

    private fun initMapFragment() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.maps) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun setupToolbar() {
        findViewById<ImageView>(ViewIds.ivNavBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<AppCompatTextView>(ViewIds.tvHeaderNav).apply {
            setText(R.string.startorder_hmd_map_loadaddress_headernav)
            applyTitleStyle()
        }
    }

    private fun setupClickListeners() {

        findViewById<ImageView>(ViewIds.image_view_icon_address_type).setImageResource(R.drawable.ic_pin)

        // Smoothly animates to the next emitted location; the camera idle listener then resolves
        // the address there.
        findViewById<FloatingActionButton>(ViewIds.fab_my_location).setOnClickListener {
            locationDisposable?.dispose()
            locationDisposable = LocationHelper.locationFlow()
                .compose(SchedulerTransformer())
                .subscribe(::animateCameraToLocation)
        }

        // Debounce example: a click at 5000 ms is handled, one at 5600 ms is dropped (600 < 1000),
        // one at 6100 ms is handled. The time is recorded after the confirm call, and
        // getOrderType()!! throws if the intent carries no order type.
        findViewById<MaterialButton>(ViewIds.button_next).setOnClickListener(object : View.OnClickListener {
            // Ignores clicks that arrive within a second of the last handled one
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                viewModel.confirmSearchResult(intent.getOrderType()!!.orderType)
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        // Looked up inside the detail container, the same view that bindAddressDetail updates.
        findViewById<LinearLayout>(ViewIds.container_address_detail)
            .findViewById<ImageButton>(ViewIds.button_favorite)
            .setOnClickListener(object : View.OnClickListener {
                // Ignores clicks that arrive within a second of the last handled one
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                    attemptSaveAddress()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
    }

    /**
     * Nothing happens until an address has been resolved. isFavourite == 1L marks a saved address.
     * When signed out, the address and an open-from marker are written into this activity's own
     * intent, not a copy, which is then passed to openLogin. When signed in, a favourite goes
     * through a removal confirmation and a fresh lookup at the current target so the panel shows
     * the new state. Anything else goes to selectAddress, and the observers above handle what the
     * view model posts back.
     */
    private fun attemptSaveAddress() {
        val address = viewModel.selectedAddressLive.value ?: return
        val needRemove = address.isFavourite == 1L
        if (!isSignedIn()) {
            val loginIntent = intent.apply {
                putAddressModel(address)
                putOpenFrom("OPEN_FROM_SAVE_ADDRESS")
            }
            openLogin(loginIntent)
        } else if (needRemove) {
            showRemoveFavDialog({
                viewModel.removeAddress(address)
                moveCameraToCurrentTarget()
            })
        } else {
            viewModel.selectAddress(address, intent.getOrderType()!!.orderType)
        }
    }

    /**
     * Opens the save screen for the model posted on the address-selection stream.
     */
    private fun openSaveAddress(model: SearchAddressEntity) {
        val intent = Intent(this, SaveAddressActivity::class.java).apply {
            putAddressModel(model)
        }
        startActivity(intent)
    }

    /**
     * The chosen outlet goes to the view model, whose cart reply later opens OrderActivity.
     */
    private fun showOutlets(model: OutletsEntity) {
        showOutletPicker(
            model.outlets
        ) { outlet ->
            viewModel.applyOutletToCart(outlet)
        }
    }

    /**
     * Only isFavourite == 1L selects the favourite button; every other value leaves it unselected.
     */
    private fun bindAddressDetail(model: SearchAddressEntity) {
        val favorite = model.isFavourite == 1L
        findViewById<LinearLayout>(ViewIds.container_address_detail).apply {
            findViewById<TextView>(ViewIds.text_view_address_name).text = model.name
            findViewById<TextView>(ViewIds.text_view_address).text = model.address
            findViewById<ImageButton>(ViewIds.button_favorite).isSelected = favorite
        }
    }

    /**
     * Called by the warning sheet; continues to the same picker used when there is no warning.
     */
    override fun onOutletSelected(outlets: OutletsEntity) {
        showOutlets(outlets)
    }

    /**
     * Leaves the camera where it is and only repeats the lookup for the current centre; before the
     * map is ready it does nothing.
     */
    private fun moveCameraToCurrentTarget() {
        googleMap?.cameraPosition?.target?.also(::updateAddressForLocation)
    }

    /**
     * Both camera helpers use zoom 18; this one animates and the next one jumps.
     */
    private fun animateCameraToLocation(location: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
    }

    private fun moveCameraToLocation(location: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18f))
    }
}
