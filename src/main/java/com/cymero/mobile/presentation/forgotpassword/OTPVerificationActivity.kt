/*
 * Verifies a one-time code for a phone number over WhatsApp or SMS, and switches channel as resend
 * attempts run out. Setup sends a CHECK_OTP action. Every action goes to viewModel.submitOtpAction
 * and comes back on otpActionLiveData with an oAuthToken, which routes it to requestOtp,
 * checkOtpAttempt or submitOtp. SMS codes are sent through Firebase phone auth and checked with
 * verifyOtp, then reported to the server. WhatsApp codes are submitted directly, and a returned
 * custom token signs the user in. The observers share the mutable fields otpType, requestId,
 * verificationId and the attempt counters with the resend and masking helpers.
 */
package com.cymero.mobile.presentation.forgotpassword

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.otp.entity.OTPActionEntity
import com.cymero.mobile.domain.otp.entity.OTPWarningEntity
import com.cymero.mobile.extension.SpanClickAction
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.getIsRequestLinkingSocialMedia
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOtpSource
import com.cymero.mobile.extension.getPhoneNumber
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.stripCurrencyPrefix
import com.cymero.mobile.extension.handleDeepLink
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.relaunch
import com.cymero.mobile.extension.setOtpWarning
import com.cymero.mobile.extension.showAccountCreatedDialog
import com.cymero.mobile.extension.showErrorStyle2Alert
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.extension.signOut
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.common.bottomdialog.OtpWarningBottomDialog
import com.cymero.mobile.presentation.login.HandleUserDataViewModel
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.LoginValidation
import kotlinx.android.synthetic.main.activity_otp.*
import timber.log.Timber
import java.util.concurrent.TimeUnit

class OTPVerificationActivity : OTPVerificationActivityHiltBase<OTPVerificationActivityViewModel>() {

    // ── Fields ──────────────────────────────────────────────────────────────

    private var phoneNumber: String = ""

    /**
     * Filled from otpSourceLiveData. It is sent with every REQUEST_OTP action and mapped to an
     * analytics label in trackOtpRequest.
     */
    private var source = ""

    /**
     * Overwritten by each submit result. Null or empty means the code was rejected; a value is
     * what the WhatsApp path signs in with.
     */
    private var customToken: String? = null

    /**
     * Firebase verification id from onCodeSent. It stays empty until an SMS has been sent, and it
     * is passed to both verifyOtp and validateOtpInput.
     */
    private var verificationId: String = ""

    /**
     * Server request id from the latest send result. It is sent back with every SUBMIT_OTP on
     * either channel.
     */
    private var requestId: String = ""

    private var isOtpSuccess = false

    // Failsafe logic properties
    private var otpType: String = "WhatsApp"

    private var isFirstLoad: Boolean = true
    /**
     * Copied from each send result; a count above zero lets updateResendText offer a resend on
     * that channel. Both start at zero, so no resend link appears before the first send result
     * arrives.
     */
    private var whatsappAttemptsLeft: Int = 0
    private var smsAttemptsLeft: Int = 0

    /**
     * Handles the session step after a code is accepted. Its result decides between linking a
     * social account and activating the user.
     */
    private val handleUserDataViewModel: HandleUserDataViewModel by viewModels()

    /**
     * Created on first use and shared by the social-login, request and invalid-code events.
     */
    private val otpAnalytics by lazy { AnalyticsTracker() }

    // ── Firebase Phone Auth Callbacks ────────────────────────────────────────

    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * Registered only by startPhoneVerification, so these fire only on the SMS channel.
     */
    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        override fun onCodeSent(vId: String, token: PhoneAuthProvider.ForceResendingToken) {
            super.onCodeSent(vId, token)

            logNetworkEvent("verificationId: $vId", LogStatus.RESPONSE, "onCodeSent")
            // Keeping the token lets the next startPhoneVerification force a resend. Revalidating
            // with the fresh verificationId re-checks any code the user has already typed.
            resendToken = token
            verificationId = vId
            viewModel.validateOtpInput(otpType, otp_view.text?.toString().orEmpty(), verificationId, requestId)
        }

        override fun onVerificationFailed(p0: FirebaseException) {
            showMessageAlert(p0.message ?: resources.getString(R.string.unknown_error))
            // The alert shows Firebase's message, or a generic string when Firebase gives none.
            viewModel.onPhoneVerificationFailed()
        }

        override fun onVerificationCompleted(p0: PhoneAuthCredential) {
            // When Firebase reports verification complete, its code is written into the input.
            // That fires the text watcher and so the normal validation path; a null code leaves
            // the input empty.
            otp_view.setText(p0.smsCode.orEmpty())
        }
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun createViewModel(): OTPVerificationActivityViewModel {
        val model: OTPVerificationActivityViewModel by viewModels()
        // The viewModels delegate scopes the instance to this activity, so it survives
        // configuration changes.
        return model
    }

    /**
     * Used here as the one-time setup hook. phoneNumber must be read before the CHECK_OTP action
     * that carries it is built.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        setupBackButton()

        signOut()

        phoneNumber = intent.getPhoneNumber()

        // The source goes into the view model and comes back through otpSourceLiveData to fill the
        // source field.
        viewModel.saveOtpSource(intent.getOtpSource())

        // This first action only checks the remaining attempts. The code itself is requested
        // later, when the send status reaches INIT.
        viewModel.submitOtpAction(OTPActionEntity("CHECK_OTP", phoneNumber))

        otp_view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke is revalidated. The view model answers through otpValidState
                // (button enablement) and validationStatus.
                viewModel.validateOtpInput(
                    otpType,
                    s.toString(),
                    verificationId,
                    requestId
                )
            }

        })

        // ── Next button click ────────────────────────────────────────────
        button_next.setOnClickListener(object : View.OnClickListener {
            // Kept per listener instance, so the debounce applies only to this button.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Taps within one second of the last handled tap are dropped. For example, a
                // second tap 400 ms after the first returns here.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return

                // SMS codes are checked against Firebase first. WhatsApp codes go straight to the
                // server as SUBMIT_OTP.
                if (otpType == "SMS") {

                    viewModel.verifyOtp(
                        verificationId,
                        otp_view.text?.toString().orEmpty()
                    )
                }
                else
                    viewModel.submitOtpAction(
                        OTPActionEntity(
                            action = "SUBMIT_OTP",
                            otpCode = otp_view.text?.toString().orEmpty(),
                            requestId = requestId
                        )
                    )

                // Stamped after the action is sent, so the one-second window starts from the last
                // handled tap.
                lastClickTime = SystemClock.elapsedRealtime()
            }

        })
    }

    // ── ViewModel Setup ───────────────────────────────────────────────────────

    override fun observeViewModel() {
        super.observeViewModel()

        // Drives the request-and-countdown cycle. INIT sends the request and starts the timer, and
        // the timer states then redraw the resend line.
        viewModel.sendSmsStatus.observe(this, NonNullObserver { otpResult ->
            if (otpResult.status is SendSMSStatus) {
                when (otpResult.status) {
                    // Builds REQUEST_OTP from the current otpType and source, clears any old error
                    // and starts the resend timer.
                    SendSMSStatus.INIT -> {
                        val otpActionEntity = OTPActionEntity(
                            action = "REQUEST_OTP",
                            phoneNumber = phoneNumber,
                            otpType = otpType,
                            source = source
                        )

                        viewModel.submitOtpAction(otpActionEntity)
                        text_view_error_message.isVisible = false
                        viewModel.startResendTimer()
                    }
                    SendSMSStatus.START_COUNT_DOWN -> {
                        // Shows 30 seconds at first; later ticks arrive as DURNING_PROGRESS.
                        updateResendText(30)
                    }
                    SendSMSStatus.FINISH_COUNT_DOWN -> {
                        updateResendText(remainingTime = 0)
                    }
                    SendSMSStatus.DURNING_PROGRESS -> {
                        // The tick carries the seconds left in data. A value that cannot be parsed
                        // shows as 0, which draws the resend links instead of a time.
                        updateResendText(remainingTime = otpResult.data.toString().toIntOrNull() ?: 0)
                    }
                }
            }
        })

        viewModel.validationStatus.observe(this, NonNullObserver { errorCode ->
            if (errorCode != null) {
                when (errorCode.status) {
                    // On the SMS channel the server is told the Firebase check passed (validSMS
                    // true) before the screen moves on.
                    LoginValidation.SUCCESS -> {
                        if (otpType == "SMS")
                            viewModel.submitOtpAction(
                                OTPActionEntity(
                                    action = "SUBMIT_OTP",
                                    otpCode = otp_view.text?.toString().orEmpty(),
                                    requestId = requestId,
                                    validSMS = true
                                )
                            )

                        // The forgot-password flow goes to password creation and closes this
                        // screen. Every other flow goes through navigateAfterVerification.
                        if (intent.getOpenFrom() == "OPEN_FROM_FORGOT_PASSWORD") {
                            // This local shadows the activity's intent inside the block, so the
                            // condition above still reads the launch intent.
                            val intent = Intent(
                                this@OTPVerificationActivity,
                                CreateNewPasswordActivity::class.java
                            ).apply {
                                putOpenFrom("OPEN_FROM_FORGOT_PASSWORD")
                            }
                            startActivity(intent)
                            finish()
                        } else navigateAfterVerification()
                    }

                    // Only SMS reports a failed code here, with validSMS false. Other results are
                    // ignored.
                    LoginValidation.INVALID_CODE -> {
                        if (otpType == "SMS")
                            viewModel.submitOtpAction(
                                OTPActionEntity(
                                    action = "SUBMIT_OTP",
                                    otpCode = otp_view.text?.toString().orEmpty(),
                                    requestId = requestId,
                                    validSMS = false
                                )
                            )
                    }

                    else -> {}
                }
            }
        })

        // Set the observer for success
        viewModel.loadingStatus.observe(this, NonNullObserver { success ->
            if (success) {
                // A true value runs the same linking and account-created sequence as a true result
                // from handleUserDataViewModel.
                onSocialAccountVerified()
                viewModel.linkSocialAccount()
                relaunchCurrentIntent()
            }
        })

        viewModel.otpSourceLiveData.observe(this, NonNullObserver { source = it })

        // An action goes ahead only after the view model has attached an oAuthToken. One with an
        // empty token is dropped here.
        viewModel.otpActionLiveData.observe(this, NonNullObserver { otpAction ->
            if (otpAction.oAuthToken.isNotEmpty()) {
                when (otpAction.action) {
                    "REQUEST_OTP" -> {
                        // The request event is logged from the action's own type and source,
                        // before the request is made.
                        trackOtpAction(otpAction)
                        viewModel.requestOtp(
                            otpAction.phoneNumber,
                            otpAction.otpType,
                            otpAction.source,
                            otpAction.oAuthToken
                        )
                    }

                    "CHECK_OTP" -> {
                        viewModel.checkOtpAttempt(
                            otpAction.phoneNumber,
                            otpAction.oAuthToken
                        )
                    }

                    "SUBMIT_OTP" -> {
                        viewModel.submitOtp(
                            otpAction.otpCode,
                            otpAction.requestId,
                            otpAction.validSMS,
                            otpAction.oAuthToken
                        )
                    }
                }
            }
        })

        // Stops the flow with a warning when no submit attempts remain or both resend channels are
        // used up. The warning only appears if the server sent a remaining time.
        viewModel.checkOtpResult.observe(this, NonNullObserver { otpState ->
            if (otpState.submitAttemptLeft == 0 ||
                (otpState.resendWhatsappAttemptLeft == 0 && otpState.resendSMSAttemptLeft == 0)
            ) {
                otpState.otpTimeLimitRemaining?.let {
                    showWarning(OTPWarningEntity(100, 103, it))
                }
            } else {
                // If WhatsApp is exhausted the channel becomes SMS, and if SMS is exhausted it
                // becomes WhatsApp. When neither count is zero the current channel stays.
                if (otpState.resendWhatsappAttemptLeft == 0)
                    otpType = "SMS"
                if (otpState.resendSMSAttemptLeft == 0)
                    otpType = "WhatsApp"

                // Continues a countdown saved earlier, so reopening the screen does not reset the
                // resend wait.
                viewModel.resumeCountDownFromPrefs()
            }
        })

        viewModel.sendOtpResult.observe(this, NonNullObserver { otpEntity ->
            showMaskedPhoneNumber()

            // Firebase phone auth starts only for an SMS result that reports the message as sent.
            // requestId is stored either way.
            if (otpEntity.type == "SMS" && otpEntity.otpSent)
                startPhoneVerification()

            requestId = otpEntity.requestId.toString()

            // The count shown belongs to the active channel; a missing count is treated as 0,
            // which hides the message.
            val attemptLeft = if (otpType == "WhatsApp") {
                otpEntity.resendWhatsappAttemptLeft ?: 0
            } else {
                otpEntity.resendSMSAttemptLeft ?: 0
            }

            // Both counters are refreshed so the next updateResendText can offer either channel.
            whatsappAttemptsLeft = otpEntity.resendWhatsappAttemptLeft ?: 0
            smsAttemptsLeft = otpEntity.resendSMSAttemptLeft ?: 0

            showOtpAttemptMessage(OTP_RESEND_ATTEMPT, attemptLeft)

            // The lockout warning needs both channels at zero and an otpLimit of "submit" or
            // "request". For example, zero counts with otpLimit "sms" show nothing.
            if (otpEntity.resendSMSAttemptLeft == 0 && otpEntity.resendWhatsappAttemptLeft == 0 &&
                isValidOtpLimit(otpEntity.otpLimit)
            ) {
                otpEntity.otpTimeLimitRemaining?.let {
                    showWarning(OTPWarningEntity(100, 102, it))
                }
            }
        })

        // ── Button state (ViewModel controls enabled/disabled) ───────────
        viewModel.otpValidState.observe(this, NonNullObserver { isEnabled ->
            button_next.isEnabled = isEnabled
        })

        viewModel.submitOtpResult.observe(this, NonNullObserver { result ->
            customToken = result.customToken

            // No token means the code was rejected. The remaining submit count drives the error
            // text and, at zero, the suspension warning.
            if (customToken.isNullOrEmpty())
                result.submitAttemptLeft?.let { attempt ->
                    showInvalidOtpError(attempt)
                }

            isOtpSuccess = result.otpSuccess == true
            // Only the WhatsApp channel signs in here, with the custom token and the typed code.
            if (isOtpSuccess && otpType == "WhatsApp") {
                viewModel.signInWithToken(
                    customToken.toString(),
                    otp_view.text?.toString().orEmpty()
                )
            }

            // A "submit" limit with a remaining time shows the blocking warning even when a token
            // arrived.
            if (result.otpLimit == "submit") {
                result.otpTimeLimitRemaining?.let {
                    showWarning(OTPWarningEntity(101, 102, it))
                }
            }
        })

        // Redraws the instruction so it names the channel now in use.
        viewModel.otpTypeLiveData.observe(this, NonNullObserver { showMaskedPhoneNumber() })

        viewModel.linkingEmail.observe(this, NonNullObserver {
            // Dismissing the alert relaunches this screen with its original intent.
            showMessageAlert(it, { relaunch(intent) })
        })

        // Loading from the session step uses the same loader as the rest of the screen.
        handleUserDataViewModel.loadingLiveData.observe(this, NonNullObserver { showLoading(it, true) })
        handleUserDataViewModel.resultLiveData.observe(this, NonNullObserver { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    resource.data?.let { data ->
                        if ((data as? Boolean) ?: false) {
                            onSocialAccountVerified()
                            viewModel.linkSocialAccount()
                            relaunchCurrentIntent()
                        } else viewModel.activateUser()
                    }
                }
            }
        })
        // Maps each error status to an alert style. Int payloads are treated as string resource
        // ids, and other payloads are shown only when they are Strings.
        handleUserDataViewModel.errorLiveData.observe(this, NonNullObserver { errorResource ->
            when (errorResource.status) {
                // ── Connection → full takeover ──────────────────────────────────
                ExceptionStatus.NO_CONNECTION -> showNoConnectionDialog()

                // ── Style 1 string ─────────────────────────────────────────
                ExceptionStatus.ERROR_STYLE1 -> errorResource.data?.let {
                    showMessageAlert(it as? String)
                }

                // ── Style 1 resource ───────────────────────────────────────
                ExceptionStatus.ERROR_STYLE1_RES -> (errorResource.data as? Int)?.let {
                    showMessageAlert(getString(it))
                }

                // ── Style 2 resource ───────────────────────────────────────
                ExceptionStatus.ERROR_STYLE2_RES, ExceptionStatus.SERVER_CONNECTION_RES ->
                    (errorResource.data as? Int)?.let {
                        showErrorStyle2Alert(getString(it))
                    }

                // ── Default → style 1 ───────────────────────────────────────────
                else -> errorResource.data?.let { error ->
                    when (error) {
                        is Int ->
                            showMessageAlert(getString(error))

                        else ->
                            showMessageAlert(error as? String)
                    }
                }
            }
        })
    }


    // ── Countdown ─────────────────────────────────────────────────────────────

    private fun updateResendText(
        remainingTime: Int = 0,
        onResendWAClick: () -> Unit = {
            resendOtp(false)
        },
        onResendClick: () -> Unit = {
            resendOtp(true)
        }

    ) {
        // "Current" means the active channel and "previous" the other one. Example: WhatsApp is
        // active with WhatsApp 0 and SMS 2 left at time 0, so only the SMS link shows, and it
        // calls onResendClick, which switches channel.
        val isWhatsApp = "WhatsApp" == otpType
        val isSMS = "SMS" == otpType

        val waAvailable = whatsappAttemptsLeft > 0
        val smsAvailable = smsAttemptsLeft > 0

        val canShowCurrent = (isWhatsApp && waAvailable) || (isSMS && smsAvailable)
        val canShowPrevious = (isWhatsApp && smsAvailable) || (isSMS && waAvailable)

        // With the countdown over and no attempts on either channel, the whole line is hidden.
        if (remainingTime == 0 && !waAvailable && !smsAvailable) {
            text_view_resend_text.isVisible = false
            return
        }

        if (remainingTime == 0)
            Timber.tag("DEBUG").d(
                """::updateResendText
                WhatsApp(left=${whatsappAttemptsLeft}, canResend=${waAvailable})
                     SMS(left=${smsAttemptsLeft}, canResend=${smsAvailable})
            """.trimIndent()
            )


        // Without LinkMovementMethod the clickable spans would not receive taps.
        text_view_resend_text.movementMethod = LinkMovementMethod.getInstance()

        text_view_resend_text.text = buildSpannedString {
            append(getString(R.string.span_otp_resend))

            // While counting down only the red remaining time is shown, with no links.
            if (remainingTime > 0) {
                append(" ")
                val color = getContextColor(R.color.red_e4002b)
                inSpans(ForegroundColorSpan(color)) {
                    append(getString(R.string.span_otp_resend_time, remainingTime))
                }
            } else if (remainingTime == 0 && canShowCurrent) {
                append(" ")

                val currentClickableSpan = SpanClickAction(onResendWAClick)
                val currentResendText = getString(R.string.span_action_otp_resend)

                inSpans(currentClickableSpan) { append(currentResendText) }
            }

            // The "or" separator appears only when both links are drawn.
            if (remainingTime == 0 && canShowCurrent && canShowPrevious) {
                append(" " + getString(R.string.onboarding_forgotpassword_otp_or))
            }

            // The other-channel link calls onResendClick, which flips otpType before requesting.
            if (remainingTime == 0 && canShowPrevious) {
                val previousClickableSpan = SpanClickAction(onResendClick)
                val previousResendText = when (otpType) {
                    "SMS" -> getString(R.string.span_action_resend_via_whatsapp)
                    "WhatsApp" -> getString(R.string.span_action_resend_via_sms)
                    else -> ""
                }

                inSpans(previousClickableSpan) { append(" $previousResendText") }
            }
        }
    }

    // ── Click Helpers ─────────────────────────────────────────────────────────

    private fun resendOtp(switchType: Boolean) {
        // The type is toggled first, so the cleared input is validated and REQUEST_OTP is sent for
        // the new channel. Clearing the input also fires the text watcher.
        toggleOtpType(switchType)
        otp_view.setText("")

        viewModel.validateOtpInput(otpType, otp_view.text?.toString().orEmpty(), verificationId, requestId)
        viewModel.submitOtpAction(
            OTPActionEntity(
                action = "REQUEST_OTP",
                phoneNumber = phoneNumber,
                otpType = otpType,
                source = source
            )
        )
        // Restarts the countdown, which hides the links until it finishes.
        viewModel.startResendTimer()
    }

    private fun showInvalidOtpError(attempt: Int) {
        // Logs the invalid-code event from the current channel and source before updating the
        // view.
        trackOtpRequest()
        text_view_error_message.isVisible = true

        // At zero this call hides the error again, since the attempt message is null. For example,
        // 2 left shows the invalid text with the count, while 0 shows the suspension warning
        // instead.
        showOtpAttemptMessage(OTP_INPUT_ATTEMPT, attempt)
        if (attempt == 0) {
            val warningSuspended = OTPWarningEntity(101, 102)
            showWarning(warningSuspended)
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun setupBackButton() {
        flHeaderNav.isVisible = false
        button_back.setOnClickListener { onBackPressed() }
    }

    private fun showWarning(item: OTPWarningEntity) {
        // The dialog gets a callback that finishes this activity.
        val dialog = OtpWarningBottomDialog {
                finish()
            }

        val args = Bundle()
        args.setOtpWarning(item)

        dialog.arguments = args
        dialog.setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )

        // The style and arguments are set before show, so the dialog reads the warning when it is
        // created.
        dialog.show(supportFragmentManager, OtpWarningBottomDialog.TAG)
    }

    /**
     * With false the type is left alone. With true WhatsApp becomes SMS and any other value
     * becomes WhatsApp.
     */
    private fun toggleOtpType(should: Boolean) {
        if (should)
            otpType =
                if (otpType == "WhatsApp") "SMS"
                else "WhatsApp"
    }

    private fun startPhoneVerification() {
        // Clears any previous code before a new SMS is requested.
        otp_view.setText("")

        val options = PhoneAuthOptions.newBuilder()
            .setActivity(this@OTPVerificationActivity)
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)

        // After the first send, the stored token makes Firebase resend to the same number.
        resendToken?.let { options.setForceResendingToken(it) }

        val finalizeOptions = options.setCallbacks(callbacks).build()
        PhoneAuthProvider.verifyPhoneNumber(finalizeOptions)
    }

    private fun onSocialAccountVerified() {
        // Social-login analytics fire only for the Google and Facebook providers.
        when (viewModel.getLoginProvider()) {
            "google.com", "facebook.com" ->
                otpAnalytics.trackSocialLogin()
        }
    }

    private fun relaunchCurrentIntent() {
        // When the account-created dialog finishes, the launch intent is handled as a deep link.
        showAccountCreatedDialog {
            handleDeepLink(intent)
        }
    }

    /**
     * Both statuses write the same error view, so a later call replaces the earlier message. Zero
     * attempts hides it, and any other status leaves the view unchanged.
     */
    private fun showOtpAttemptMessage(status: String, attemptLeft: Int) {
        when (status) {
            OTP_INPUT_ATTEMPT -> {
                // Input attempt handling, shown right next to the button
                val message = if (attemptLeft == 0) null // No message when no attempts left
                else getString(R.string.onboarding_forgotpassword_otp_filled_otpinvalid) + ". " + getString(
                    R.string.otp_warning_input_attempt_left, attemptLeft
                )

                text_view_error_message.text = message
                text_view_error_message.isVisible = message != null
            }

            OTP_RESEND_ATTEMPT -> {
                // Resend attempt handling, shown right under the resend text
                val message = if (attemptLeft == 0) null // No message when no attempts left
                else getString(
                    R.string.otp_warning_resend_attempt_left, attemptLeft
                )

                text_view_error_message.text = message
                text_view_error_message.isVisible = message != null
            }
        }

        // Update the flag if this is the first load
        if (isFirstLoad) isFirstLoad = false
    }

    private fun showMaskedPhoneNumber() {
        // Masking runs only for the two known channels, since the text names the channel.
        if (otpType != "SMS" && otpType != "WhatsApp") return

        // Mask the middle digits, keeping the first 4 and the last 3 visible
        var maskedNumber = phoneNumber.stripCurrencyPrefix(true)
        // The first 4 and last 3 characters stay visible. For example, a 12-character number gets
        // 5 stars. With fewer than 7 characters, repeat or replaceRange throws, the catch logs it,
        // and the number is shown unmasked.
        val maskedLength = maskedNumber.length - 3 - 4

        try {
            val maskedContent = "*".repeat(maskedLength)
            maskedNumber = maskedNumber.replaceRange(4, maskedNumber.length - 3, maskedContent).toString()
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Set the masked phone number to TextView
        text_view_instruction.text = getString(
            R.string.onboarding_forgotpassword_otp_idle__message1,
            maskedNumber,
            otpType
        )
    }

    /**
     * Reads the uid, code, phone and send/verify flags, then clears the view model's stored
     * values.
     */
    private fun trackRegistrationComplete() {
        val firebaseAnalyticsHelper = AnalyticsTracker()

        firebaseAnalyticsHelper.trackSignUp(
            FirebaseAuth.getInstance().currentUser?.uid.orEmpty(),
            viewModel.getOtpCode().orEmpty(),
            phoneNumber,
            viewModel.isSendOtpSuccess(),
            viewModel.isOtpVerifySuccess(),
            viewModel.getOtpMethod()
        )

        // Cleared only after the sign-up event has read the values it needs.
        viewModel.clearPrefs()
    }

    /**
     * Uses the activity's current otpType and source, so it reflects the channel active when the
     * code was rejected.
     */
    private fun trackOtpRequest() {
        val isSocialMediaLinking =
            intent.getIsRequestLinkingSocialMedia()

        // Determine otpVerificationMethod (WA if WhatsApp, SMS if SMS)
        val otpVerificationMethod = when (otpType) {
            "WhatsApp" -> "WA"
            "SMS" -> "SMS"
            else -> otpType
        }

        // Social linking overrides the source label. Unknown sources pass through unchanged.
        val navigationSource = if (isSocialMediaLinking) {
            "socialMediaLinking"
        } else {
            when (source) {
                "register" -> "registration"
                "forget_password" -> "forgotPassword"
                else -> source
            }
        }

        // Single consolidated event
        otpAnalytics.trackOtpInvalid(otpVerificationMethod, navigationSource)
    }

    /**
     * Same mapping as trackOtpRequest, but taken from the action's fields rather than the
     * activity's state.
     */
    private fun trackOtpAction(otpAction: OTPActionEntity) {
        val isSocialMediaLinking =
            intent.getIsRequestLinkingSocialMedia()

        // Determine otpVerificationMethod (WA if WhatsApp, SMS if SMS)
        val otpVerificationMethod = when (otpAction.otpType) {
            "WhatsApp" -> "WA"
            "SMS" -> "SMS"
            else -> otpAction.otpType
        }

        val navigationSource = if (isSocialMediaLinking) {
            "socialMediaLinking"
        } else {
            when (otpAction.source) {
                "register" -> "registration"
                "forget_password" -> "forgotPassword"
                else -> otpAction.source
            }
        }

        // Single consolidated event
        otpAnalytics.trackOtpRequested(otpVerificationMethod, navigationSource)
    }

    private fun navigateAfterVerification() {
        // Only the "register" source logs sign-up. Every source then updates the session, whose
        // result comes back through resultLiveData.
        when (viewModel.otpSourceLiveData.value) {
            "register" -> trackRegistrationComplete()
        }

        handleUserDataViewModel.updateKFCSession()
    }

    /**
     * Only "submit" and "request" count as limits that warrant the lockout warning. Any other
     * value, including null, returns false.
     */
    private fun isValidOtpLimit(value: String?): Boolean = when (value) {
        "submit", "request" -> true
        "sms", "whatsapp" -> false
        else -> false
    }

    // ── Lifecycle Overrides ───────────────────────────────────────────────────

    override fun onDestroy() {
        hideKeyboard()
        // Stops the countdown so no ticks reach this activity after it is destroyed.
        viewModel.cancelCountDown()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard whenever the screen leaves the foreground.
        otp_view.hideKeyboard()
    }

    /**
     * Keys that pick which attempt message showOtpAttemptMessage builds.
     */
    companion object {
        // OTP Status constants for this flow
        private const val OTP_INPUT_ATTEMPT = "OTP_INPUT_ATTEMPT"
        private const val OTP_RESEND_ATTEMPT = "OTP_RESEND_ATTEMPT"
    }

    override fun getLayoutId(): Int {
        // The activity_otp layout supplies the views accessed through synthetic properties.
        return R.layout.activity_otp
    }
}
