/*
 * Hosts the main screen: a bottom navigation bar wired to a NavController, plus four tab labels
 * and a QR button whose clicks all land in onClick. Setup runs in showLoadingAnimation. It wires
 * navigation, queues any deep-link tab change with post so that change lands after the default
 * Home selection, and then attaches the click listeners. Every tab change this class makes goes
 * through selectTab, which moves the navigation selection, logs analytics and bolds the matching
 * label. The order, voucher and profile routes need a signed-in user and otherwise start login
 * with an open-from tag. On each resume, a signed-in user's intent is routed once by that tag and
 * then cleared, while view-model streams drive the no-connection, email-required and welcome
 * dialogs.
 */
package com.cymero.mobile.presentation.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.fadeTransition
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOpenVoucher
import com.cymero.mobile.extension.hasLocationPermission
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.invokeIfSignedIn
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.openEditProfile
import com.cymero.mobile.extension.openLogin
import com.cymero.mobile.extension.openSearchAddress
import com.cymero.mobile.extension.openSearchAddressFromCatering
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putShouldRefresh
import com.cymero.mobile.extension.setupWindow
import com.cymero.mobile.extension.showEmailRequiredDialog
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.presentation.common.AppDeepLink
import com.cymero.mobile.presentation.common.ErrorHandler
import com.cymero.mobile.presentation.common.LoadingListener
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.common.ProgressView
import com.cymero.mobile.presentation.common.Reloadable
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.home.qr.ScanQRActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.ConnectivityValidation
import com.cymero.mobile.utils.LocationHelper
import app.ids.ViewIds
import app.dorlaza.DorlaZaResult
import app.scanqr.ScanQRContract
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Acts as its own click listener, progress view, error handler and reload target, so these
 * callbacks are called by the base class and shared helpers rather than by this class.
 */
class HomeActivity :
        HomeActivityBase<HomeActivityViewModel>(),
        ProgressView,
        ErrorHandler,
        LoadingListener,
        Reloadable {

        /**
         * Injected analytics helper used by trackNavigation, trackHomeClick and onResume; it must
         * be injected before any tab is selected, because selectTab logs through it.
         */
        @Inject lateinit var trackUtils: AnalyticsTracker

        /**
         * Epoch millis of the last back press; starting at 0 means the first press is always far
         * more than two seconds later, so it only shows the toast.
         */
        private var lastBackPressTime = 0L
        /**
         * Filled by readRedirectFrom; stays empty when the launching intent has no redirectFrom
         * extra.
         */
        private var redirectFrom = ""

        /**
         * Registered as a field initializer because AndroidX requires result launchers to be
         * registered before the activity reaches STARTED; launching happens later in openScanQr.
         */
        private val scanQrLauncher =
                registerForActivityResult(ScanQRContract()) { result ->
                        if (result is OperationResult.Success) {
                                // Only a successful scan whose inner result is
                                // DorlaZaResult.SuccessResult switches tabs; failures,
                                // cancellations and other result kinds leave the current tab as it
                                // is.
                                if (result.data.dorlaZaResult is DorlaZaResult.SuccessResult) {
                                        openVoucherTab()
                                }
                        }
        }

        companion object

        /**
         * Called from onResume for signed-in users only; maps the intent's open-from tag to a
         * destination screen.
         */
        private fun routeFromIntent() {
                // The first matching branch wins, so the open-voucher flag outranks any open-from
                // tag, and an unknown or empty tag falls through with no navigation.
                when {
                        intent.getOpenVoucher() -> openVoucherTab()
                        intent.getOpenFrom() == "OPEN_FROM_VOUCHER" -> openVoucherTab()
                        intent.getOpenFrom() == "OPEN_FROM_PROFILE" -> openProfileTab()
                        intent.getOpenFrom() == "OPEN_FROM_HISTORY" -> openOrderTab()
                        intent.getOpenFrom() == "OPEN_FROM_REDEEM_SUCCESS" -> openVoucherTab()
                        intent.getOpenFrom() == "OPEN_FROM_SWITCH_LANGUAGE" -> openProfileTab()
                        intent.getOpenFrom() == "OPEN_FROM_HMD" -> openSearchAddress()
                        intent.getOpenFrom() == "OPEN_FROM_CAT" -> openSearchAddressFromCatering()
                }

                // Clears the tag after routing; because onResume calls this each time the screen
                // returns to the foreground, leaving it set would redo the same navigation on
                // every resume.
                intent.putOpenFrom("")
                intent.putShouldRefresh()
        }

        /**
         * Profile loading is skipped for signed-out users; results come back through the
         * view-model streams observed in observeViewModel.
         */
        private fun checkSession() {
                if (isSignedIn()) {
                        viewModel.loadUserProfile()
                }
        }

        private fun readRedirectFrom() {
                if (intent.hasExtra("redirectFrom")) {
                        // getStringExtra returns null when the extra is not a String, and Kotlin's
                        // toString on null yields the text "null", so redirectFrom is then "null"
                        // rather than empty.
                        redirectFrom = intent.getStringExtra("redirectFrom").toString()
                }
        }

        /**
         * All five views share this activity as listener; onClick tells them apart by view id.
         */
        private fun setBottomClickListeners() {
                findViewById<AppCompatTextView>(ViewIds.tvBottomHome).setOnClickListener(this)
                findViewById<AppCompatTextView>(ViewIds.tvBottomOrder).setOnClickListener(this)
                findViewById<AppCompatTextView>(ViewIds.tvBottomVoucher).setOnClickListener(this)
                findViewById<AppCompatTextView>(ViewIds.tvBottomProfile).setOnClickListener(this)

                findViewById<FloatingActionButton>(ViewIds.fabBottomQrHome)
                        .setOnClickListener(this)
        }

        /**
         * The nav host fragment must be in the layout; the non-null cast throws if
         * findFragmentById returns null or another fragment type.
         */
        private fun setupNavigation() {
                val navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.navHostFragment)
                                as NavHostFragment
                val navController = navHostFragment.navController

                // setupWithNavController makes a change to the bar's selected item navigate the
                // NavController, which is what selectTab relies on when it sets selectedItemId.
                findViewById<BottomNavigationView>(ViewIds.bottomNavigationView)
                        .setupWithNavController(navController)
        }

        /**
         * Defaults let the QR button call this with nothing, deep-link internal QR codes pass only
         * a value, and external ones pass only store and table ids.
         */
        private fun openScanQr(
                uri: Uri? = null,
                value: String? = null,
                tid: String = "",
                sid: String = ""
        ) {
                if (isSignedIn()) {
                        // Signed-in users go straight to the scanner; the result returns to
                        // scanQrLauncher's callback.
                        scanQrLauncher.launch(
                                ScanQRActivity.ScanInput(
                                        qr = value,
                                        storeId = sid,
                                        tableId = tid
                                )
                        )
                } else {
                        // A bare Intent carries the deep-link uri as its data into openLogin, so
                        // the link is kept through the login step; from the QR button the uri is
                        // null.
                        val intent = Intent()
                        intent.data = uri
                        openLogin(intent, "OPEN_FROM_QR")
                }
        }

        /**
         * Shown by the balance observer whenever the new balance is not exactly "0".
         */
        private fun showWelcomePopup(newBalance: String) {
                val dialog = Dialog(this)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Not cancelable, so back and outside taps do not close it; the close button is
                // the only way out.
                dialog.setCancelable(false)
                // The transparent window background lets the dialog layout's own shape show
                // instead of the default dialog frame.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(R.layout.dialog_gift_kfc_points)

                val imgClose = dialog.findViewById<ImageButton>(R.id.ibClose)
                // The string resource is a format template, and newBalance fills its placeholder;
                // for example, a balance of "150" is placed into the second message line.
                val message =
                        String.format(
                                resources.getString(
                                        R.string.onboarding_registration_welcomepopup_body2
                                ),
                                newBalance
                        )

                dialog.findViewById<TextView>(R.id.tvMessage2).text = message

                imgClose.setOnClickListener { dialog.dismiss() }

                dialog.show()
        }

        /**
         * Signed-out users get login tagged OPEN_FROM_VOUCHER, which routeFromIntent later maps
         * back to this method.
         */
        private fun openVoucherTab() {
                if (isSignedIn()) {
                        selectTab(R.id.navVoucher)
                } else {
                        openLogin(from = "OPEN_FROM_VOUCHER")
                }
        }

        /**
         * Same gate as the voucher tab; the OPEN_FROM_PROFILE tag routes back here once the user
         * is signed in.
         */
        private fun openProfileTab() {
                if (isSignedIn()) {
                        selectTab(R.id.navProfile)
                } else {
                        openLogin(from = "OPEN_FROM_PROFILE")
                }
        }

        /**
         * Runs once during setup in showLoadingAnimation; a missing intent data uri leaves uri
         * null, which is handed to parseDeepLink as is.
         */
        private fun handleDeepLink() {
                val uri = intent.data?.let { uri ->
                        if (uri.queryParameterNames.contains("link")) {
                                // fallback link → extract real link
                                AppDeepLink.extractLinkUri(uri)
                        } else {
                                // direct link
                                uri
                        }
                }
                // The when below must handle null, because that is one of the parse outcomes it
                // lists.
                val link = AppDeepLink.parseDeepLink(uri)

                when (link) {
                        is AppDeepLink.HomePage -> {}
                        is AppDeepLink.OrderList -> {
                                // post defers the tab change until after showLoadingAnimation
                                // finishes, which ends with selectTab(navHome); without the
                                // deferral, the Home selection would overwrite the deep-link tab.
                                findViewById<BottomNavigationView>(
                                                ViewIds.bottomNavigationView
                                        )
                                        .post { openOrderTab() }
                        }
                        is AppDeepLink.VoucherPage -> {
                                findViewById<BottomNavigationView>(
                                                ViewIds.bottomNavigationView
                                        )
                                        .post { openVoucherTab() }
                        }
                        is AppDeepLink.ProfilePage -> {
                                findViewById<BottomNavigationView>(
                                                ViewIds.bottomNavigationView
                                        )
                                        .post { openProfileTab() }
                        }
                        is AppDeepLink.VoucherQrInternal -> {
                                // Internal voucher QR links pass their value as the qr input, with
                                // empty store and table ids.
                                findViewById<BottomNavigationView>(
                                                ViewIds.bottomNavigationView
                                        )
                                        .post { openScanQr(uri, link.value) }
                        }
                        is AppDeepLink.PnpQrExternal -> {
                                // External links carry their store and table ids as sid and tid
                                // query parameters inside link.value, and the scanner gets them in
                                // place of a qr value.
                                val storeId = AppDeepLink.getQueryParam(link.value, "sid")
                                val tableId = AppDeepLink.getQueryParam(link.value, "tid")
                                findViewById<BottomNavigationView>(
                                                ViewIds.bottomNavigationView
                                        )
                                        .post { openScanQr(uri, tid = tableId, sid = storeId) }
                        }
                        is AppDeepLink.UnknownLink -> {}
                        // Home, promo list, unknown and null links all keep the default Home tab
                        // chosen at the end of setup.
                        AppDeepLink.PromoList -> {}
                        null -> {}
                }
        }


        /**
         * Location setup runs only when permission is already granted; otherwise
         * onPermissionGranted later checks location settings.
         */
        private fun init() {
                // hasLocationPermission is checked first so LocationHelper is never set up without
                // permission.
                if (hasLocationPermission()) {
                        LocationHelper.let {
                                it.init(this)
                                it.checkLocationSettings(this, true)
                        }
                }
        }

        /**
         * Central tab switch: moves the navigation selection, runs setupWindow, logs two analytics
         * events and sets which label is selected.
         */
        private fun selectTab(tabId: Int) {
                // Setting selectedItemId acts like a tap on that item, so the NavController from
                // setupNavigation moves to the matching destination.
                findViewById<BottomNavigationView>(ViewIds.bottomNavigationView)
                        .setSelectedItemId(tabId)

                // Each branch marks exactly one label as selected; any id other than the four
                // known tabs (for example, a QR destination) lands in else, which deselects all
                // four and logs it as "Your QR".
                when (tabId) {
                        R.id.navHome -> {
                                setupWindow()
                                trackNavigation("Home")
                                trackHomeClick("click on homepage")
                                findViewById<AppCompatTextView>(ViewIds.tvBottomHome).isSelected =
                                        true
                                findViewById<AppCompatTextView>(ViewIds.tvBottomOrder).isSelected =
                                        false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomVoucher)
                                        .isSelected = false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomProfile)
                                        .isSelected = false
                        }
                        R.id.navOrder -> {
                                setupWindow()
                                trackNavigation("My Order")
                                trackHomeClick("click on order history")
                                findViewById<AppCompatTextView>(ViewIds.tvBottomOrder).isSelected =
                                        true
                                findViewById<AppCompatTextView>(ViewIds.tvBottomHome).isSelected =
                                        false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomVoucher)
                                        .isSelected = false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomProfile)
                                        .isSelected = false
                        }
                        R.id.navProfile -> {
                                setupWindow()
                                trackNavigation("Profile")
                                trackHomeClick("click on profile")
                                findViewById<AppCompatTextView>(ViewIds.tvBottomProfile)
                                        .isSelected = true
                                findViewById<AppCompatTextView>(ViewIds.tvBottomHome).isSelected =
                                        false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomOrder).isSelected =
                                        false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomVoucher)
                                        .isSelected = false
                                // The profile branch and the else branch also call showLoading
                                // after updating the labels; the home, order and voucher branches
                                // do not.
                                showLoading()
                        }
                        R.id.navVoucher -> {
                                setupWindow()
                                trackNavigation("Voucher")
                                trackHomeClick("click on voucher")
                                findViewById<AppCompatTextView>(ViewIds.tvBottomVoucher)
                                        .isSelected = true
                                findViewById<AppCompatTextView>(ViewIds.tvBottomHome).isSelected =
                                        false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomProfile)
                                        .isSelected = false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomOrder).isSelected =
                                        false
                        }
                        else -> {
                                setupWindow()
                                trackNavigation("Your QR")
                                trackHomeClick("click on your QR")
                                findViewById<AppCompatTextView>(ViewIds.tvBottomHome).isSelected =
                                        false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomOrder).isSelected =
                                        false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomVoucher)
                                        .isSelected = false
                                findViewById<AppCompatTextView>(ViewIds.tvBottomProfile)
                                        .isSelected = false
                                showLoading()
                        }
                }

                // Must run after the isSelected updates above, because applyTypeface reads
                // isSelected; for example, selectTab(navOrder) leaves only tvBottomOrder bold.
                updateTabStyles()
        }

        /**
         * Walks all four labels so the label selected earlier loses its bold face as well.
         */
        private fun updateTabStyles() {
                findViewById<AppCompatTextView>(ViewIds.tvBottomHome).applyTypeface()
                findViewById<AppCompatTextView>(ViewIds.tvBottomOrder).applyTypeface()
                findViewById<AppCompatTextView>(ViewIds.tvBottomVoucher).applyTypeface()
                findViewById<AppCompatTextView>(ViewIds.tvBottomProfile).applyTypeface()
        }

        /**
         * Logs a navigationLinkClick event whose bundle has a single key, navigationLink, set to
         * the tab name.
         */
        private fun trackNavigation(navigationLink: String) {
                val bundle = bundleOf("navigationLink" to navigationLink)
                trackUtils.logFirebaseEvent("navigationLinkClick", bundle)
        }

        override fun createViewModel(): HomeActivityViewModel {
                // The viewModels delegate scopes the instance to this activity, so it outlives
                // configuration changes.
                val viewModel: HomeActivityViewModel by viewModels()
                return viewModel
        }

        override fun getLayoutId(): Int {
                return R.layout.activity_home
        }

        /**
         * Screen setup runs here after the base animation starts; setupNavigation must come before
         * handleDeepLink and selectTab, since both move the bar's selection.
         */
        override fun showLoadingAnimation() {
                super.showLoadingAnimation()
                // Hides the header navigation container for this screen.
                findViewById<FrameLayout>(ViewIds.flHeaderNav).visibility = View.GONE
                init()
                readRedirectFrom()
                checkSession()
                setupNavigation()
                handleDeepLink()
                // Starts listening for image updates once the view model exists and the screen is
                // being set up.
                viewModel.listenImageUpdates()
                this.hideKeyboard()
                // Home is the default tab; deep-link tab changes posted by handleDeepLink run
                // after this and win.
                selectTab(R.id.navHome)
                // Listeners are attached last, so label taps cannot fire before navigation and the
                // default tab are in place.
                setBottomClickListeners()
        }

        /**
         * Loading changes from the shared listener are always shown as blocking.
         */
        override fun onLoadingChanged(isLoading: Boolean) {
                showLoading(isLoading, true)
        }

        /**
         * Public entry for callers that need to choose whether the progress overlay blocks input.
         */
        fun showProgress(isLoading: Boolean, blocking: Boolean) {
                showLoading(isLoading, blocking)
        }

        /**
         * Public so other screens can open order history; signed-out users get login tagged
         * OPEN_FROM_HISTORY, which routeFromIntent maps back here.
         */
        fun openOrderTab() {
                if (isSignedIn()) {
                        selectTab(R.id.navOrder)
                } else {
                        openLogin(from = "OPEN_FROM_HISTORY")
                }
        }

        /**
         * Errors reset the screen to the Home tab through reload.
         */
        override fun showError() {
                reload()
        }

        /**
         * Restarts this screen with OPEN_FROM_SWITCH_LANGUAGE, which routeFromIntent maps to the
         * profile tab on the new instance's resume when the user is signed in.
         */
        override fun onRetry() {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putOpenFrom("OPEN_FROM_SWITCH_LANGUAGE")
                startActivity(intent)
                // finish removes the current instance so only the restarted screen stays on the
                // back stack; fadeTransition then sets the transition animation.
                finish()
                fadeTransition()
        }

        /**
         * After the base class handles an OK result, a fresh location fetch is requested.
         */
        override fun onResultOk() {
                super.onResultOk()
                LocationHelper.fetchLocation(true)
        }

        /**
         * Once permission arrives, this does the settings check that init skipped when permission
         * was missing.
         */
        override fun onPermissionGranted() {
                super.onPermissionGranted()
                LocationHelper.checkLocationSettings(this, true)
        }

        /**
         * Base observers are registered first, then the three screen-level streams; all are tied
         * to this activity's lifecycle.
         */
        override fun observeViewModel() {
                super.observeViewModel()

                viewModel.connectivityLiveData.observe(
                        this,
                        NonNullObserver { status: ConnectivityValidation ->
                                if (status == ConnectivityValidation.INTERNET_INACTIVE) {
                                        // Only the INTERNET_INACTIVE status shows the dialog; any
                                        // other status shows nothing.
                                        showNoConnectionDialog()
                                }
                        }
                )

                viewModel.visibilityLiveData.observe(
                        this,
                        NonNullObserver { isValidSession: Boolean ->
                                if (!isValidSession) {
                                        // A false value means the profile lacks the needed email;
                                        // the dialog action opens profile editing with true.
                                        showEmailRequiredDialog { openEditProfile(true) }
                                }
                        }
                )

                viewModel.balanceLiveData.observe(
                        this,
                        NonNullObserver { newBalance: String ->
                                if (newBalance != "0") {
                                        // The comparison is an exact string match, so only the
                                        // literal "0" is skipped; for example, "0" shows nothing
                                        // and "250" shows the popup.
                                        showWelcomePopup(newBalance)
                                }
                        }
                )
        }

        // Exits only when back is pressed twice within two seconds
        override fun onBackPressed() {
                // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500
                // gives a gap of 1500, which is under 2000, so the process exits.
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastBackPressTime < 2000) {
                        // exitProcess ends the whole process with status 0 rather than just
                        // finishing this activity.
                        exitProcess(0)
                }

                Toast.makeText(
                                applicationContext,
                                "press again and exit",
                                Toast.LENGTH_SHORT
                        )
                        .show()
                // Re-reads the clock rather than reusing currentTimeMillis, so the window starts
                // after the toast has been shown.
                lastBackPressTime = System.currentTimeMillis()
        }

        /**
         * Reloading means returning to the Home tab, with its analytics and label updates.
         */
        override fun reload() {
                selectTab(R.id.navHome)
        }

        /**
         * The base onClick runs first for any shared handling, then the view id chooses the
         * action.
         */
        override fun onClick(view: View?) {
                super.onClick(view)
                when (view?.id) {
                        // Tapping the tab that is already selected does nothing, so setupWindow
                        // and the analytics events are not repeated. Home goes straight to
                        // selectTab; the other tabs go through their open methods, which send
                        // signed-out users to openWithFrom instead.
                        R.id.tvBottomHome -> {
                                if (findViewById<BottomNavigationView>(
                                                        ViewIds.bottomNavigationView
                                                )
                                                .selectedItemId != R.id.navHome
                                ) {
                                        selectTab(R.id.navHome)
                                }
                        }
                        R.id.tvBottomOrder -> {
                                if (findViewById<BottomNavigationView>(
                                                        ViewIds.bottomNavigationView
                                                )
                                                .selectedItemId != R.id.navOrder
                                ) {
                                        openOrderTab()
                                }
                        }
                        R.id.tvBottomVoucher -> {
                                if (findViewById<BottomNavigationView>(
                                                        ViewIds.bottomNavigationView
                                                )
                                                .selectedItemId != R.id.navVoucher
                                ) {
                                        openVoucherTab()
                                }
                        }
                        R.id.tvBottomProfile -> {
                                if (findViewById<BottomNavigationView>(
                                                        ViewIds.bottomNavigationView
                                                )
                                                .selectedItemId != R.id.navProfile
                                ) {
                                        openProfileTab()
                                }
                        }
                        // The QR button has no already-selected check, so every tap opens the
                        // scanner or login.
                        R.id.fabBottomQrHome -> {
                                openScanQr()
                        }
                }
        }

        /**
         * LocationHelper callbacks are cleared before the base teardown so location results are
         * not delivered to a destroyed screen.
         */
        override fun onDestroy() {
                LocationHelper.clearCallbacks()
                super.onDestroy()
        }

        override fun onResume() {
                super.onResume()
                // invokeIfSignedIn returns whether the user is signed in and passes the uid to the
                // lambda, so analytics identity, FCM token setup and intent routing all run only
                // for signed-in users.
                if (invokeIfSignedIn { uid -> trackUtils.setUserIdentity(uid) }) {
                        viewModel.initFcmToken()
                        routeFromIntent()
                }
        }

        /**
         * Location updates stop whenever the screen is no longer visible.
         */
        override fun onStop() {
                super.onStop()
                LocationHelper.stopLocationUpdates()
        }

        /**
         * Logs a clickhomepage event in the Homepage category; clickCoordinate is empty unless a
         * caller supplies one.
         */
        private fun trackHomeClick(content: String, clickCoordinate: String = "") {
                trackUtils.logEvent("clickhomepage", "Homepage", content, clickCoordinate)
        }

        /**
         * Bold when the label is selected, the default face otherwise; the result depends on
         * isSelected having been set first.
         */
        private fun TextView.applyTypeface() {
                typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
}
