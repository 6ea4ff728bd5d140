/*
 * Runs a sign-up screen that collects profile fields, or takes a Google or Facebook sign-in, and
 * passes each step to RegisterViewModel through LiveData events. All setup runs from
 * showLoadingAnimation: views and clicks first, then field bindings, then observers. Form sign-up
 * chains through observers: STEP1_VALID triggers a phone account check, NEW_ACCOUNT or
 * CONTINUE_REGISTER fetches an OAuth token, the token triggers register, and a successful register
 * opens OTP verification. Social sign-in goes through a Firebase phone-number check that either
 * re-authenticates and opens the phone check screen or refreshes the session through
 * HandleUserDataViewModel.
 */
package com.cymero.mobile.presentation.register

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuth
import com.cymero.mobile.R
import com.cymero.mobile.extension.*
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.login.HandleUserDataViewModel
import com.cymero.mobile.presentation.login.LoginActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.FacebookLogin
import com.cymero.mobile.utils.GoogleSignInHelper
import com.cymero.mobile.utils.LoginValidation
import com.cymero.mobile.utils.TermsPrivacyPromoType
import kotlinx.android.synthetic.main.activity_register.*
import util.codec.Gender

class RegisterActivity: Hilt_RegisterActivity<RegisterViewModel>(),
    GoogleSignInHelper.SignInListener,
    FacebookLogin.LoginListener {

    companion object {}

    /**
     * Lazy, so the helper is built on first use, after the activity exists.
     */
    private val googleSignInHelper by lazy {
        GoogleSignInHelper(this)
    }

    private val facebookLoginHelper by lazy {
        FacebookLogin(this)
    }

    /**
     * Set when a Facebook login starts here and cleared on cancel or on the first result, so
     * onActivityResult forwards a result to the Facebook helper only while that login is pending.
     */
    private var facebookLoginInProgress: Boolean = false

    private val firebaseAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    private val analyticsTracker by lazy {
        AnalyticsTracker()
    }

    private val handleUserDataViewModel: HandleUserDataViewModel by viewModels()

    /**
     * Filled by either social callback and forwarded to the phone check screen; stays empty if no
     * social sign-in happened.
     */
    private var userFullName: String = ""

    /**
     * A one-entry map from provider key to that provider's token, replayed to reAuthenticate when
     * the mobile number check returns ERROR_FORMAT.
     */
    private var socialAuthData: Map<String, Any?> = emptyMap()

    /**
     * Takes the value of the viewModels delegate, which is the activity-scoped instance.
     */
    override fun createViewModel(): RegisterViewModel {
        return viewModels<RegisterViewModel>().value
    }

    /**
     * Setup is done here in a fixed order, so bindings and observers attach only after click
     * handlers and spans are in place.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupViews()
        bindTextFields()
        setupObservers()
    }

    /**
     * Pairs each field with its text LiveData and its error LiveData, both tied to this activity's
     * lifecycle.
     */
    private fun bindTextFields() {
        text_field_full_name.apply {
            observeText(this@RegisterActivity, viewModel.fullName)
        }

        text_field_phone_number.apply {
            observeText(this@RegisterActivity, viewModel.phoneNumber)
        }

        text_field_email.apply {
            observeText(this@RegisterActivity, viewModel.email)
        }

        text_field_date_of_birth.apply {
            observeText(this@RegisterActivity, viewModel.dateOfBirth)
        }

        text_field_password.apply {
            observeText(this@RegisterActivity, viewModel.password)
        }

        text_field_confirm_password.apply {
            observeText(this@RegisterActivity, viewModel.confirmPassword)
        }

        text_field_full_name.apply {
            observeError(this@RegisterActivity, viewModel.fullNameError)
        }

        text_field_phone_number.apply {
            observeError(this@RegisterActivity, viewModel.phoneError)
        }

        text_field_email.apply {
            observeError(this@RegisterActivity, viewModel.emailError)
        }

        // Gender gets only an error binding; its text is set by the gender observer from the
        // picker's choice.
        text_field_gender.apply {
            observeError(this@RegisterActivity, viewModel.genderError)
        }

        text_field_date_of_birth.apply {
            observeError(this@RegisterActivity, viewModel.dateOfBirthError)
        }

        text_field_password.apply {
            observeError(this@RegisterActivity, viewModel.passwordError)
        }

        text_field_confirm_password.apply {
            observeError(this@RegisterActivity, viewModel.confirmPasswordError)
        }
    }

    private fun setupObservers() {
        // Maps each Gender subtype to a string resource, so the field shows a localized label.
        viewModel.gender.observe(this, NonNullObserver {
            text_field_gender.apply {
                setText(
                    when (it) {
                        is Gender.Male -> R.string.male
                        is Gender.Female -> R.string.female
                    }
                )
            }
        })

        // Only SUCCESS acts; every other status is ignored here.
        viewModel.socialSignInEvent.observe(this, NonNullObserver { resource ->
            when (resource.status) {
                LoginValidation.SUCCESS -> {
                    checkCurrentUserMobileNumber()
                }

                else -> {}
            }
        })

        // ERROR_FORMAT re-authenticates with the stored social token and opens phone check with
        // the Firebase number; MOBILE_NUMBER_REGISTERED refreshes the session, whose result
        // arrives on resultLiveData.
        viewModel.mobileNumberCheckEvent.observe(this, NonNullObserver {
            when (it.status) {
                LoginValidation.ERROR_FORMAT -> {
                    viewModel.reAuthenticate(socialAuthData)
                    openPhoneCheckFromFirebase()
                }

                LoginValidation.MOBILE_NUMBER_REGISTERED -> {
                    handleUserDataViewModel.refreshSession()
                }
                else -> {}
            }
        })

        viewModel.accountStatusEvent.observe(this, NonNullObserver {
            when(it.status) {
                RegisterStatus.ACCOUNT_EXISTS -> {
                    text_field_phone_number.apply {
                        setError(
                            getString(R.string.onboarding_registration_step1_errorphonenumberused_message)
                        )
                    }
                }
                // A null phone number is sent as an empty string.
                RegisterStatus.STEP1_VALID -> {
                    viewModel.checkPhoneNumberAccount(viewModel.phoneNumber.value ?: "")
                }
                // Both statuses lead to the same token fetch; register runs only once oAuthToken
                // delivers that token.
                RegisterStatus.NEW_ACCOUNT, RegisterStatus.CONTINUE_REGISTER -> {
                    viewModel.fetchOAuthToken()
                }
                else -> {}
            }
        })

        viewModel.oAuthToken.observe(this, NonNullObserver { token ->
            viewModel.register(token)
        })

        viewModel.genericEvent.observe(this, NonNullObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    showLoading()
                    openPhoneCheckFromRegister()
                }
                else -> {}
            }
        })

        // The phone number is formatted to E.164 before the OTP screen is opened.
        viewModel.registerSuccessEvent.observe(this, NonNullObserver {
            when (it.status) {
                Status.SUCCESS -> {
                    showLoading()
                    openOtpVerification(
                        mobileNumber = viewModel.phoneNumber.value?.formatPhoneE164()!!,
                        intent = intent,
                        otpSource = "register"
                    )
                }
                else -> {}
            }
        })

        // The result decides the next screen: data true handles the deep link in the current
        // intent, false or any non-Boolean value opens OTP verification, and null data does
        // nothing.
        handleUserDataViewModel.resultLiveData.observe(this, NonNullObserver { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val data = resource.data
                    if (data != null) {
                        if (data as? Boolean ?: false) {
                            handleDeepLink(intent)
                        } else {
                            openOtpVerification(
                                mobileNumber = viewModel.phoneNumber.value!!.formatPhoneE164(),
                                intent = intent,
                                otpSource = "register",
                            )
                        }
                    }
                }
                else -> {}
            }
        })
    }

    private fun setupViews() {
        setupHeader()
        setupDateOfBirthLabel()
        setupSignInSpan()
        setupTermsSpan()

        text_field_gender.apply {
            setOnIconClickListener {
                showGenderPicker()
            }
        }

        text_field_date_of_birth.apply {
            setOnIconClickListener {
                // The current text is parsed with "dd MMMM yyyy", for example "05 March 1990", so
                // the sheet opens on that date; an empty field gives no preset date. The picked
                // value is written back to dateOfBirth.
                showDateSelectionBottomSheet(
                    date = viewModel.dateOfBirth.value?.parseDate(
                        pattern = "dd MMMM yyyy"
                    ),
                ){
                    viewModel.dateOfBirth.value = it
                }
            }
        }

        button_register.apply {
            setOnClickListener {
                // Two analytics events are logged before validation; validation results come back
                // through the error and status LiveData.
                analyticsTracker.logEvent(name = "clickregister", screenName = "register", action = "click next button")
                analyticsTracker.registrationStart()
                viewModel.validateFields()
            }
        }

        button_google.apply {
            setOnClickListener {
                analyticsTracker.logEventWithLabel("clicklogin", "register", "click social media", "google")
                googleSignInHelper.signIn(this@RegisterActivity)
            }
        }

        button_facebook.apply {
            setOnClickListener {
                analyticsTracker.logEventWithLabel("clickregister", "register", "click social media", "facebook")
                // Set before login starts, so the activity result that follows is routed to the
                // Facebook helper.
                facebookLoginInProgress = true
                facebookLoginHelper.login(
                    listener = this@RegisterActivity,
                    cancelled = {
                        facebookLoginInProgress = false
                    }
                )
            }

            // The button is hidden, so its click handler only fires if it is made visible
            // elsewhere.
            isVisible = false
        }
    }

    private fun showGenderPicker() {
        showEditBottomSheet(
            viewModel.gender.value,
            {
                viewModel.gender.value = it
            }
        )
    }

    private fun setupHeader() {
        // The header navigation is hidden; the back button calls onBackPressed.
        flHeaderNav.apply {
            isVisible = false
        }

        button_back.apply {
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun setupDateOfBirthLabel() {
        text_field_date_of_birth.apply {
            // Builds the label, a space, and the warning text. startIndex is taken after the
            // space, so only the warning is red. SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at
            // the span's start take the color.
            setLabelSpan(
                SpannableStringBuilder().apply {
                    append(getString(R.string.label_date_of_birth))
                    append(" ")
                    val color = getContextColor(R.color.red_e4002b)
                    val startIndex = length
                    append(getString(R.string.span_date_of_birth_cannot_be_changed_later))
                    setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }.toSpanned()
            )

        }
    }

    private fun setupSignInSpan() {
        span_sign_in_here.apply {
            // The link text comes from a string resource; tapping it opens the login screen.
            setClickableLinks(
                getString(R.string.clickable_span_sign_in_here) to View.OnClickListener {
                    navigateToLogin()
                }
            )
        }
    }

    private fun setupTermsSpan() {
        span_terms_and_privacy_policy.apply {
            // Two links in one text view, each opening its own terms or privacy page.
            setClickableLinks(
                getString(R.string.clickable_span_terms_and_condition) to View.OnClickListener {
                    openTermsPrivacy(TermsPrivacyPromoType.TERMS_AND_CONDITION)
                },
                getString(R.string.clickable_span_privacy_policy) to View.OnClickListener {
                    openTermsPrivacy(TermsPrivacyPromoType.PRIVACY_POLICY)
                }
            )
        }
    }

    /**
     * Reuses the activity's own intent, so its extras carry over. This version shows loading first
     * and adds an otp source of "register". The number comes from the current Firebase user and is
     * empty if none is signed in.
     */
    private fun openPhoneCheckFromFirebase() {
        showLoading()

        firebaseAuth.currentUser?.phoneNumber.orEmpty()?.let { number ->
            getIntent().apply {
                setClass(this@RegisterActivity, PhoneNumberCheckActivity::class.java)
                putPhoneNumber(number)
                putFullName(userFullName)
                putOtpSource("register")
                startActivity(this)
            }
        }
    }

    /**
     * Same as openPhoneCheckFromFirebase, but without showing loading or adding an otp source.
     */
    private fun openPhoneCheckFromRegister() {
        firebaseAuth.currentUser?.phoneNumber.orEmpty()?.let { number ->
            getIntent().apply {
                setClass(this@RegisterActivity, PhoneNumberCheckActivity::class.java)
                putPhoneNumber(number)
                putFullName(userFullName)
                startActivity(this)
            }
        }
    }

    private fun navigateToLogin() {
        // Changes the activity's own intent in place, so the class change and the NEW_TASK |
        // CLEAR_TOP flags stay on that object afterwards.
        intent.apply {
            setClass(this@RegisterActivity, LoginActivity::class.java)
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            startActivity(this)
        }
    }

    private fun checkCurrentUserMobileNumber() {
        // Passes null when there is no signed-in Firebase user or the user has no phone number.
        viewModel.checkMobileNumberRegistered(
            firebaseAuth.currentUser?.phoneNumber
        )
    }

    override fun onSignInSuccess(
        uid: String?,
        idToken: String?,
        email: String?,
        fullName: String?
    ) {
        // The callback is ignored unless uid, idToken and fullName are all present.
        if (uid != null && idToken != null && fullName != null) {
            userFullName = fullName
            // Stores the Google id token under "google.com" for a later reAuthenticate call.
            socialAuthData = mapOf("google.com" to idToken)

            viewModel.signInWithGoogle(uid, idToken)
        }
    }

    override fun onError() {

    }

    override fun onSignInFailure() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 123 goes to the Google helper. Other codes go to the Facebook helper only
        // while its login is pending. A null result is dropped in both branches.
        if (requestCode == 123) {
            if (data != null) {
                googleSignInHelper.onActivityResult(requestCode, resultCode, data)
            }
        } else if (data != null && facebookLoginInProgress) {
            // Cleared before forwarding, so a second result is not sent to the Facebook helper.
            facebookLoginInProgress = false
            facebookLoginHelper.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onProfileLoaded(
        token: AccessToken,
        id: String,
        email: String,
        fullName: String
    ) {
        userFullName = fullName
        // Stores the Facebook access token under "facebook.com" for a later reAuthenticate call.
        socialAuthData = mapOf("facebook.com" to token.token)

        viewModel.signInWithFacebook(id, token.token)
    }

    /**
     * Supplies the layout whose views the synthetic properties above refer to.
     */
    override fun getLayoutId() = R.layout.activity_register
}
