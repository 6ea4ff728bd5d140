/*
 * Runs the login screen. It binds the phone and password fields to LoginViewModel, starts phone,
 * Google or Facebook sign-in, and reacts to the view model's LiveData results by showing field
 * errors or moving to another screen. Setup runs from showLoadingAnimation. Social sign-in
 * callbacks store the provider token in authExtras and the user's name in userFullName, which
 * later feed reauthentication and the phone-check screen. A finished login logs an analytics event
 * and asks HandleUserDataViewModel to refresh the session, and its boolean result picks either the
 * home screen or OTP verification.
 */
package com.cymero.mobile.presentation.login

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.facebook.AccessToken
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.openForgotPassword
import com.cymero.mobile.extension.openHome
import com.cymero.mobile.extension.openTermsPrivacy
import com.cymero.mobile.extension.showErrorStyle2Alert
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.extension.setClickableLinks
import com.cymero.mobile.extension.putFullName
import com.cymero.mobile.extension.putOtpSource
import com.cymero.mobile.extension.putPhoneNumber
import com.cymero.mobile.extension.openOtpVerification
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.component.TextField
import com.cymero.mobile.presentation.register.PhoneNumberCheckActivity
import com.cymero.mobile.presentation.register.RegisterActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.FacebookLogin
import com.cymero.mobile.utils.GoogleSignInHelper
import com.cymero.mobile.utils.LoginValidation
import com.cymero.mobile.utils.TermsPrivacyPromoType
import security.SecurityProviderUpdater

/**
 * Implements the Google, security-provider and Facebook listener interfaces so that each helper
 * reports its outcome back to this screen.
 */
class LoginActivity : LoginActivityBase<LoginViewModel>(), GoogleSignInHelper.SignInListener,
    SecurityProviderUpdater.GoogleResolutionHandler, FacebookLogin.LoginListener {

    private lateinit var auth: FirebaseAuth
    /**
     * Set to true when a result with request code 1 reaches onActivityResult, which is the code
     * used for the Google error dialog.
     */
    private var resolutionResolved: Boolean = false
    /**
     * True from a Facebook button tap until the helper's completion callback runs.
     */
    private var facebookLoginInProgress: Boolean = false
    /**
     * Name from the latest Google or Facebook profile. It stays empty for phone login and is
     * passed on to PhoneNumberCheckActivity.
     */
    private var userFullName: String = ""

    /**
     * Holds one entry, the provider id mapped to that provider's token, and is replaced on every
     * social sign-in. It is handed to vm.reauthenticate when the registration check reports
     * ERROR_FORMAT.
     */
    private var authExtras: Map<String, Any> = emptyMap()
    private val googleSignInHelper by lazy { GoogleSignInHelper(this) }
    private val facebookLoginHelper by lazy { FacebookLogin(this) }
    private val analyticsTracker by lazy { AnalyticsTracker() }

    private val handleUserDataViewModel: HandleUserDataViewModel by viewModels()
    /**
     * Shorthand for the base class's viewModel, which is the instance returned by createViewModel.
     */
    private val vm: LoginViewModel get() = viewModel

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun createViewModel(): LoginViewModel {
        // The viewModels delegate scopes the instance to this activity, so it survives
        // configuration changes.
        val viewModel: LoginViewModel by viewModels()
        return viewModel
    }

    /**
     * All screen setup hangs off this hook. init must run first because observer callbacks read
     * the lateinit auth field, and reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        init()
        setupClickListeners()
        bindTextFields()
        observeScreen()
    }

    override fun onViewDetached() {

    }

    /**
     * Connects each TextField to its text LiveData and its error LiveData in the view model.
     */
    private fun bindTextFields() {
        findViewById<TextField>(R.id.text_field_phone_number).observeText(
            this,
            vm.phoneNumberLiveData
        )
        findViewById<TextField>(R.id.text_field_password).observeText(this, vm.passwordLiveData)
        findViewById<TextField>(R.id.text_field_phone_number).observeError(
            this,
            vm.phoneNumberErrorLiveData
        )
        findViewById<TextField>(R.id.text_field_password).observeError(
            this,
            vm.passwordErrorLiveData
        )
    }

    private fun observeScreen() {
        // Typing into a field clears its error
        vm.phoneNumberLiveData.observe(this) {
            // Only non-blank text clears the error, so emptying a field leaves its current error
            // showing.
            if (!it.isNullOrBlank()) {
                vm.phoneNumberErrorLiveData.value = null
            }
        }
        vm.passwordLiveData.observe(this) {
            if (!it.isNullOrBlank()) {
                vm.passwordErrorLiveData.value = null
            }
        }

        // Result of the phone and password login started by requestLogin.
        vm.loginResultLiveData.observe(
            this,
            NonNullObserver {
                when (it.status) {
                    LoginValidation.INCORRECT_CREDENTIALS -> {
                        val msg = it.data as? String
                        // The error message is routed by its prefix, ignoring case. For example,
                        // "Phone number not found" lands on the phone field, while any other text,
                        // including null, lands on the password field.
                        if (msg?.startsWith("phone", true) == true) {
                            findViewById<TextField>(R.id.text_field_phone_number).setError(msg)
                        } else {
                            findViewById<TextField>(R.id.text_field_password).setError(msg)
                        }
                    }

                    LoginValidation.SUCCESS -> onLoginSuccess()
                    else -> Unit
                }
            }
        )

        vm.socialLoginLiveData.observe(this, NonNullObserver {
            when (it.status) {
                // A successful Google or Facebook sign-in goes on to a registration check keyed by
                // the current user's phone number.
                LoginValidation.SUCCESS -> sendUserIdToViewModel()
                LoginValidation.INCORRECT_CREDENTIALS -> {
                    val msg = it.data as? String
                    if (msg?.startsWith("phone", true) == true) {
                        findViewById<TextField>(R.id.text_field_phone_number).setError(msg)
                    } else {
                        findViewById<TextField>(R.id.text_field_password).setError(msg)
                    }
                }

                else -> Unit
            }
        })

        vm.registerLiveData.observe(this, NonNullObserver {
            when (it.status) {
                // The stored provider token is passed to reauthentication before the phone-number
                // check screen opens.
                LoginValidation.ERROR_FORMAT -> {
                    vm.reauthenticate(authExtras)
                    navigateToPhoneCheck()
                }

                LoginValidation.MOBILE_NUMBER_NOT_REGISTERED -> navigateToRegister()
                // A registered number counts as a finished login, the same as a phone login
                // success.
                LoginValidation.MOBILE_NUMBER_REGISTERED -> onLoginSuccess()
                else -> Unit
            }
        })

        handleUserDataViewModel.loadingLiveData.observe(this, NonNullObserver { isLoading ->
            showLoading(isLoading, true)
        })

        handleUserDataViewModel.resultLiveData.observe(this, NonNullObserver {
            // Only SUCCESS is acted on. Data equal to true opens home, and any other value,
            // including false or null, opens OTP verification with the user's phone number (empty
            // if none) and the source "login".
            if (it.status is Status && it.status == Status.SUCCESS) {
                when (it.data) {
                    true -> openHome(intent)
                    else -> openOtpVerification(
                        auth.currentUser?.phoneNumber.orEmpty(),
                        intent,
                        "login"
                    )
                }
            }
        })

        // Maps each error status to a dialog. The *_RES statuses carry a string resource id, and
        // the ERROR_STYLE1 status carries message text.
        handleUserDataViewModel.errorLiveData.observe(this, NonNullObserver { error ->
            when (error.status) {
                ExceptionStatus.NO_CONNECTION -> {
                    showNoConnectionDialog()
                }

                ExceptionStatus.ERROR_STYLE1 -> {
                    error.data?.let {
                        val msg = it as? String
                        showMessageAlert(msg)
                    }
                }

                ExceptionStatus.ERROR_STYLE1_RES -> {
                    val resId = error.data as? Int
                    resId?.let {
                        showMessageAlert(getString(it))
                    }
                }

                ExceptionStatus.ERROR_STYLE2_RES,
                ExceptionStatus.SERVER_CONNECTION_RES -> {
                    val resId = error.data as? Int
                    resId?.let {
                        showErrorStyle2Alert(getString(it))
                    }
                }

                else -> {
                    // For unlisted statuses, an Int payload is read as a string resource and
                    // anything else is cast to String.
                    error.data?.let {
                        when (it) {
                            is Int -> showMessageAlert(getString(it))
                            else -> showMessageAlert(it as? String)
                        }
                    }
                }
            }
        })
    }

    /**
     * Reuses the activity's own intent, so any extras it holds are carried into RegisterActivity.
     */
    private fun navigateToRegister() {
        intent.setClass(this, RegisterActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Clears the loading state, then forwards the current user's phone number, userFullName and
     * the source "login" to the phone-check screen.
     */
    private fun navigateToPhoneCheck() {
        val email = auth.currentUser?.phoneNumber.orEmpty()
        showLoading(false)
        intent.setClass(this, PhoneNumberCheckActivity::class.java)
        intent.putPhoneNumber(email)
        intent.putFullName(userFullName)
        intent.putOtpSource("login")
        startActivity(intent)
    }

    private fun setupClickListeners() {
        setupHeader()
        setupRegisterSpan()
        setupTermsSpan()
        findViewById<TextView>(
            R.id.action_forgot_password
        ).setOnClickListener { analyticsTracker.logClick("clicklogin", "login", "click forgot password"); openForgotPassword() }
        // Each login button stores its method name in vm.pendingEmail, and trackLoginComplete
        // later reads it as the login method.
        findViewById<MaterialButton>(R.id.button_login).setOnClickListener {
            vm.pendingEmail = "Phone"
            analyticsTracker.signInStart("Phone")
            analyticsTracker.logClick("clicklogin", "login", "click login button"); requestLogin()
        }
        findViewById<MaterialButton>(R.id.button_google).setOnClickListener {
            vm.pendingEmail = "Google"
            analyticsTracker.signInStart("Google")
            analyticsTracker.logEvent("clicklogin", "login", "click social media", "google");            googleSignInHelper.signIn(this)
        }
        findViewById<MaterialButton>(R.id.button_facebook).apply {
            setOnClickListener {
                vm.pendingEmail = "Facebook"
                analyticsTracker.signInStart("Facebook")
                analyticsTracker.logEvent("clicklogin", "login", "click social media", "facebook")
                facebookLoginInProgress = true
                // The completion lambda resets facebookLoginInProgress once the helper finishes.
                facebookLoginHelper.login(this@LoginActivity) {
                    facebookLoginInProgress = false
                }
            }
            // The click listener is attached, and then the button is hidden with GONE.
            visibility = View.GONE
        }
    }

    private fun setupRegisterSpan() {
        findViewById<TextView>(R.id.span_register_here)
            .setClickableLinks(getString(R.string.clickable_span_register_from_login) to View.OnClickListener {
                navigateToRegister()
            })
    }

    private fun init() {
        // Passes this activity as the GoogleResolutionHandler, so any resolvable failure comes
        // back through handleGoogleResolution.
        SecurityProviderUpdater.installIfNeeded(this, this)
        auth = FirebaseAuth.getInstance()
        // Calls vm.logout on every setup, before any login can start.
        vm.logout()
    }

    private fun onLoginSuccess() {
        // The event is logged before the session refresh, and trackLoginComplete clears
        // pendingEmail afterwards.
        trackLoginComplete()
        handleUserDataViewModel.refreshSession()
    }

    private fun setupTermsSpan() {
        findViewById<TextView>(R.id.span_terms_and_privacy_policy)
            .setClickableLinks(
                getString(R.string.clickable_span_terms_and_condition) to View.OnClickListener {
                    openTermsPrivacy(TermsPrivacyPromoType.TERMS_AND_CONDITION)
                },
                getString(R.string.clickable_span_privacy_policy) to View.OnClickListener {
                    openTermsPrivacy(TermsPrivacyPromoType.PRIVACY_POLICY)
                })
    }

    private fun setupHeader() {
        findViewById<FrameLayout>(R.id.flHeaderNav).visibility = View.GONE
        findViewById<ImageButton>(R.id.button_back).setOnClickListener { onBackPressed() }
    }

    private fun requestLogin() {
        vm.validateInput()
    }

    /**
     * The requestCode argument is checked as a Play services error code. A user-resolvable code
     * shows the error dialog with request code 1, and cancelling it, like any other code, calls
     * onSignInCancelled.
     */
    override fun handleGoogleResolution(requestCode: Int, data: Intent?) {
        val apiAvailability = GoogleApiAvailability.getInstance()
        if (apiAvailability.isUserResolvableError(requestCode)) {
            apiAvailability.showErrorDialogFragment(this, requestCode, 1) { onSignInCancelled() }
        } else {
            onSignInCancelled()
        }
    }

    override fun onActivityResult(i1: Int, i2: Int, data: Intent?) {
        super.onActivityResult(i1, i2, data)

        // Request code 1 only records the dialog result. Request code 123 is forwarded to
        // googleSignInHelper only when data is present, and any other code is ignored here.
        when (i1) {
            // Request code 1 is the error dialog shown in handleGoogleResolution
            1 -> resolutionResolved = true

            123 -> {
                if (data != null) {
                    googleSignInHelper.onActivityResult(i1, i2, data)
                }
            }
        }
    }

    private fun onSignInCancelled() {

    }

    override fun onError() {

    }

    override fun onProfileLoaded(
        token: AccessToken,
        id: String,
        email: String,
        fullName: String
    ) {
        // The Facebook token is stored under the Facebook provider id so that reauthentication can
        // reuse it.
        this.authExtras = mapOf(FacebookAuthProvider.PROVIDER_ID to token.token)
        this.userFullName = fullName
        vm.signInWithFacebook(id, token.token)
    }

    override fun onSignInSuccess(
        email: String?,
        token: String?,
        userId: String?,
        userFullName: String?
    ) {
        // Email, token and name must all be present. If any is null, the callback does nothing and
        // no sign-in request is made.
        if (email != null && token != null && userFullName != null) {
            this.authExtras = mapOf(GoogleAuthProvider.PROVIDER_ID to token)
            this.userFullName = userFullName
            vm.signInWithGoogle(email, token)
        }
    }

    override fun onSignInFailure() {
    }

    private fun sendUserIdToViewModel() {
        // The phone number may be null when no Firebase user is signed in.
        vm.checkEmailRegistered(auth.currentUser?.phoneNumber)
    }

    private fun trackLoginComplete() {
        // For a Google login this gives loginMethod "Google" and userID the Firebase uid, or null
        // if there is no user. A null pendingEmail becomes an empty string.
        val loginMethod = vm.pendingEmail.orEmpty()
        val userId = auth.currentUser?.uid
        val bundle = bundleOf(
            "userID" to userId,
            "loginMethod" to loginMethod
        )
        AnalyticsTracker().logFirebaseEvent("loginComplete", bundle)
        // Cleared so that a later login event cannot reuse a stale method.
        vm.pendingEmail = null
    }

    companion object
}
