/*
 * Drives a screen that requests, enters and verifies a one-time code sent by SMS or WhatsApp, then
 * finishes sign-in, activation and optional social account linking. Each network action checks
 * connectivity, raises the base class's blocking flag, runs a use case and routes results into
 * LiveData fields or into the shared errors stream. Every subscription is added to the base
 * class's disposables. A resend countdown runs on a CountDownTimer whose start time and status are
 * also written to preferences, so a recreated screen can resume it through
 * resumeCountDownFromPrefs. A successful verification stores the entered code, which activateUser
 * later sends.
 */
package com.cymero.mobile.presentation.forgotpassword

import app.account.action.GetUserIdUseCase
import app.account.action.LinkFacebookUseCase
import app.account.action.LinkGoogleUseCase
import app.account.action.LogoutUseCase
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCAuthValidException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCLinkingFailedException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.data.otp.entity.CheckOTPRequest
import com.cymero.mobile.data.otp.entity.OTPRequest
import com.cymero.mobile.data.otp.entity.SubmitOTPRequest
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.domain.otp.entity.OTPActionEntity
import com.cymero.mobile.domain.otp.entity.OTPEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.NoOpRunnable
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.LoginValidation
import com.cymero.mobile.utils.NetworkUtils
import app.error.handleException
import io.reactivex.functions.Consumer
import logging.AppLogger
import app.otp.CheckOtpUseCase
import app.otp.RequestOtpUseCase
import app.otp.SubmitOtpUseCase
import app.preferences.AppPreferences
import app.register.AccessTokenUseCase
import app.register.ConsentStatusUseCase
import app.common.result.Resource
import app.rx.ErrorConsumer
import app.signin.SignInTokenUseCase
import app.signin.VerifyOtpUseCase

class OTPVerificationActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val signInWithPhoneAuthUseCase: VerifyOtpUseCase,
    private val signInTokenUseCase: SignInTokenUseCase,
    private val activeUserUseCase: ConsentStatusUseCase,
    private val doLinkingAccountFacebookOMSUseCase: LinkFacebookUseCase,
    private val doLinkingAccountGoogleOMSUseCase: LinkGoogleUseCase,
    private val getOAuthTokenUseCase: AccessTokenUseCase,
    private val requestOTPUseCase: RequestOtpUseCase,
    private val submitOTPUseCase: SubmitOtpUseCase,
    private val checkOTPAttemptUseCase: CheckOtpUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getUserTokenUseCase: GetUserIdUseCase
) : BaseViewModel() {

    companion object {
        /**
         * Full countdown length in milliseconds. Divided by the interval it gives 30 on the first
         * tick (30500 / 1000 = 30), so the display starts at 30.
         */
        private const val START_TIME = 30500L
        /**
         * Tick spacing, and also the divisor that turns remaining milliseconds into the seconds
         * shown.
         */
        private const val COUNT_DOWN_INTERVAL = 1000L
    }

    /**
     * Null whenever no countdown is running; cancelCountDown relies on this to make repeated
     * cancels harmless.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Carries the countdown phase (INIT, START_COUNT_DOWN, DURNING_PROGRESS with the seconds as a
     * string, FINISH_COUNT_DOWN) to the screen.
     */
    var sendSmsStatus: MutableLiveData<Resource<Any>> = MutableLiveData()
        private set
    var validationStatus: MutableLiveData<Resource<Any>> = MutableLiveData()
        private set
    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    val otpSourceLiveData: MutableLiveData<String> = MutableLiveData()
    val sendOtpResult: MutableLiveData<OTPEntity> = MutableLiveData()
    val submitOtpResult: MutableLiveData<OTPEntity> = MutableLiveData()
    val otpTypeLiveData: MutableLiveData<String> = MutableLiveData()
    val checkOtpResult: MutableLiveData<OTPEntity> = MutableLiveData()
    val otpActionLiveData: MutableLiveData<OTPActionEntity> = MutableLiveData()
    val otpValidState: MutableLiveData<Boolean> = MutableLiveData()
    val linkingEmail: MutableLiveData<String> = MutableLiveData()

    /**
     * Set only on a successful sign-in or verify call, and sent as-is by activateUser, so
     * activation before that sends an empty code.
     */
    private var currentOtp: String = ""
    /**
     * Set at the start of verifyOtp, before the connectivity check, so requestVerifyId returns the
     * latest id even when the call never went out.
     */
    private var verificationId: String = ""
    /**
     * The code that last passed verification; empty until one has.
     */
    fun getOtpCode(): String = currentOtp

    /**
     * False both when no request has returned yet and when the response reports the code as not
     * sent.
     */
    fun isSendOtpSuccess(): Boolean = sendOtpResult.value?.otpSent == true

    /**
     * True only after signInWithToken or verifyOtp has posted SUCCESS; any failure first posts
     * INVALID_CODE, which turns this false.
     */
    fun isOtpVerifySuccess(): Boolean = validationStatus.value?.status == LoginValidation.SUCCESS

    /**
     * The channel of the last request, "WhatsApp" or "SMS".
     */
    fun getOtpMethod(): String? = otpTypeLiveData.value

    /**
     * The SMS could not be verified, so the countdown is dropped and resending is offered at once.
     */
    fun onPhoneVerificationFailed() {
        // Stopping the timer first keeps a late tick from overwriting the FINISH state posted
        // below.
        cancelCountDown()
        // Clearing the stored start time keeps resumeCountDownFromPrefs from restarting this
        // countdown after the screen is recreated.
        resetCountDownPrefs()
        sendSmsStatus.postValue(Resource(SendSMSStatus.FINISH_COUNT_DOWN))
    }

    fun getLoginProvider() = sharedPrefs.socialMediaTypeCurrentSelected

    fun getPhoneNumber() = sharedPrefs.userPhoneNumber

    /**
     * Empty string while no OTP request has succeeded, so callers never get null.
     */
    fun getRequestId() = sendOtpResult.value?.requestId.orEmpty()

    /**
     * Maps the stored provider to a display name; an empty provider means phone sign-in, and any
     * other unknown value gives null.
     */
    fun getLoginMethod(): String? {
        return when (sharedPrefs.socialMediaTypeCurrentSelected) {
            "google.com" -> "Google"
            "facebook.com" -> "Facebook"
            "" -> "Phone"
            else -> null
        }
    }

    private fun performLogout() {
        // Fired only from the linking-failed branch; failures are swallowed so the linking email
        // is still published.
        logoutUseCase.execute()
            .subscribe(NoOpRunnable, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                }
            })
            .also { addDisposable(it) }
    }

    /**
     * Start count down for otp retry
     * @param  millisInFuture - total milliseconds, millisUntilFinished/countDownInterval will be the current second
     */
    private fun startCountDown(millisInFuture: Long, countDownInterval: Long) {
        // Posted before the old timer is cancelled, so observers see a fresh start even when a
        // countdown was already running.
        sendSmsStatus.postValue(Resource(SendSMSStatus.START_COUNT_DOWN))
        // Without this, two timers would post interleaved seconds to the same LiveData.
        cancelCountDown()
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                sendSmsStatus.postValue(Resource(SendSMSStatus.FINISH_COUNT_DOWN))
                cancelCountDown()
                resetCountDownPrefs()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, e.g. 20499 ms left with a 1000 ms interval
                // shows 20.
                val second = (millisUntilFinished / countDownInterval).toString()
                sendSmsStatus.postValue(
                    Resource(
                        SendSMSStatus.DURNING_PROGRESS,
                        second
                    )
                )
            }
        }.apply {
            start()
        }
    }

    fun resetCountDownPrefs() {
        // The "end" status with a zero time makes resumeCountDown post INIT instead of resuming.
        sharedPrefs.otpStatus = "end"
        sharedPrefs.otpTime = 0
    }

    private fun resumeCountDown(otpTime: Long, otpStatus: String) {
        // Nothing to resume if no start time was saved or the last countdown already finished.
        if (otpTime <= 0 || otpStatus != "start") {
            sendSmsStatus.postValue(Resource(SendSMSStatus.INIT))
            return
        }
        // Milliseconds since startResendTimer saved its timestamp.
        val different = System.currentTimeMillis() - otpTime
        // Only resumes while enough time remains. For example, 10000 ms elapsed gives 30500 -
        // 10000 = 20500 ms left, so the timer restarts and first shows 20. At 28500 ms or more
        // elapsed, INIT is posted and resending is offered straight away.
        if (different < 28500L) {
            val leftTime = START_TIME - different
            startCountDown(leftTime, COUNT_DOWN_INTERVAL)
        } else {
            sendSmsStatus.postValue(Resource(SendSMSStatus.INIT))
        }
    }

    /**
     * Fetches an OAuth token, attaches it to the given action and publishes the action so the
     * screen can go on with it.
     */
    fun submitOtpAction(otpActionEntity: OTPActionEntity) {
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }
        blocking.postValue(true)

        getOAuthTokenUseCase.execute()
            .subscribe(ConsumerAdapter { token ->
                otpActionEntity.oAuthToken = token
                // Direct assignment to value, per LiveData, needs the main thread, so this
                // callback is expected to be delivered there.
                otpActionLiveData.value = otpActionEntity
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    // The error path clears blocking before routing the exception to errors.
                    blocking.postValue(false)
                    it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                }
            })
            .also { addDisposable(it) }
    }

    fun saveOtpSource(otpSource: String) {
        // An empty argument keeps the stored source. Passing "" after "x" was saved publishes "x"
        // again; passing "y" overwrites it.
        val result: String = if (otpSource.isEmpty()) {
            sharedPrefs.otpSource
        } else {
            otpSource
        }
        sharedPrefs.otpSource = result
        otpSourceLiveData.value = result
    }

    fun startResendTimer() {
        // Stored as wall-clock time so the countdown can be rebuilt from preferences after the
        // screen is recreated.
        val startCount = System.currentTimeMillis()
        sharedPrefs.otpTime = startCount
        sharedPrefs.otpStatus = "start"
        // Preferences are written first, so a resume racing with this call sees a "start" status
        // with a valid time.
        startCountDown(START_TIME, COUNT_DOWN_INTERVAL)
    }

    /**
     * send otp
     * @param phoneNumber
     * @param type  select between sms or whatsapp
     */
    fun requestOtp(
        phoneNumber: String,
        type: String,
        source: String,
        oAuthToken: String
    ) {
        // When offline, the type is not recorded and nothing else changes.
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }
        // Recorded before the request, so getOtpMethod reports the chosen channel even if the
        // request fails.
        otpTypeLiveData.value = type

        // Only the exact string "WhatsApp" selects WhatsApp; any other value, including "SMS", is
        // sent as sms.
        val requestType = if (type == "WhatsApp") "whatsapp" else "sms"
        val request = OTPRequest(phoneNumber, requestType, source)
        val requestParams: Map<String, Any> =
            mapOf("REQUEST_TOKEN" to oAuthToken, "REQUEST_BODY" to request)
        blocking.postValue(true)

        requestOTPUseCase.execute(requestParams)
            .subscribe(ConsumerAdapter { otpEntity ->
                blocking.postValue(false)
                // Stamps the caller's channel name on the result so observers know how the code
                // was delivered.
                otpEntity.type = type
                sendOtpResult.value = otpEntity
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    AppLogger.instance.d(it)
                    it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                }
            })
            .also { addDisposable(it) }
    }

    /**
     * submit otp code
     */
    fun signInWithToken(customToken: String, otpCode: String) {

        // Sign-in with a custom token. It shares its result handling with verifyOtp but sends no
        // verification id.
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // Both tokens stay empty for phone sign-in; at most one is filled, chosen by the stored
        // provider.
        var tokenGoogle = ""
        var tokenFacebook = ""

        if (sharedPrefs.socialMediaTypeCurrentSelected == "google.com") {
            tokenGoogle = sharedPrefs.socialMediaTokenCurrentSelected
        } else if (sharedPrefs.socialMediaTypeCurrentSelected == "facebook.com") {
            tokenFacebook = sharedPrefs.socialMediaTokenCurrentSelected
        }

        val params: Map<String, Any> = mapOf(
            "SIGNIN_TOKEN" to customToken,
            "SIGNIN_GOOGLE" to tokenGoogle,
            "SIGNIN_FACEBOOK" to tokenFacebook
        )
        blocking.postValue(true)

        signInTokenUseCase.execute(params)
            .subscribe(ConsumerAdapter {
                // The code is stored here so activateUser can send it after sign-in.
                currentOtp = otpCode
                // A verified code needs no resend, so the countdown stops.
                cancelCountDown()
                validationStatus.postValue(Resource(LoginValidation.SUCCESS))
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    // Every failure first marks the code invalid; the branches below then add the
                    // specific error, if any.
                    validationStatus.postValue(
                        Resource(
                            LoginValidation.INVALID_CODE
                        )
                    )
                    // An errorId of 0 means no string resource is available, so the server message
                    // text is shown instead.
                    val errorId = it.errorId
                    when (it) {
                        is KFCAuthValidException -> {
                            validationStatus.postValue(
                                Resource(
                                    LoginValidation.INVALID_CODE
                                )
                            )
                        }
                        is KFCNetWorkException -> {
                            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                        }
                        is KFCServerException -> {
                            errors.postValue(
                                if (errorId == 0) Resource(
                                    ExceptionStatus.SERVER_CONNECTION,
                                    it.errorMessage
                                )
                                else Resource(
                                    ExceptionStatus.SERVER_CONNECTION_RES,
                                    errorId
                                )
                            )
                        }
                        is KFCLinkingFailedException -> {
                            // The linking-failed case logs the user out and publishes the
                            // conflicting email instead of posting to errors.
                            performLogout()
                            linkingEmail.postValue(it.email)
                        }
                        else -> {
                            errors.postValue(
                                if (errorId == 0) Resource(
                                    ExceptionStatus.ERROR_STYLE1,
                                    it.errorMessage
                                )
                                else Resource(
                                    ExceptionStatus.ERROR_STYLE1_RES,
                                    errorId
                                )
                            )
                        }
                    }
                }
            })
            .also { addDisposable(it) }
    }

    /**
     * submit otp code
     */
    fun verifyOtp(verifyId: String, otpCode: String) {
        // Stored before the connectivity check, so the id survives an offline attempt.
        verificationId = verifyId

        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // Same provider-token selection as in signInWithToken.
        var tokenGoogle = ""
        var tokenFacebook = ""

        if (sharedPrefs.socialMediaTypeCurrentSelected == "google.com") {
            tokenGoogle = sharedPrefs.socialMediaTokenCurrentSelected
        } else if (sharedPrefs.socialMediaTypeCurrentSelected == "facebook.com") {
            tokenFacebook = sharedPrefs.socialMediaTokenCurrentSelected
        }

        val params: Map<String, Any> = mapOf(
            "VERIFY_ID" to verifyId,
            "OTP_CODE" to otpCode,
            "SIGNIN_GOOGLE" to tokenGoogle,
            "SIGNIN_FACEBOOK" to tokenFacebook
        )
        blocking.postValue(true)

        signInWithPhoneAuthUseCase.execute(params)
            .subscribe(ConsumerAdapter {
                // Kept for activateUser, which sends the verified code.
                currentOtp = otpCode
                cancelCountDown()
                validationStatus.postValue(Resource(LoginValidation.SUCCESS))
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    // Invalid is posted for every failure; the when below adds the specific error
                    // route.
                    validationStatus.postValue(
                        Resource(
                            LoginValidation.INVALID_CODE
                        )
                    )
                    val errorId = it.errorId
                    when (it) {
                        is KFCAuthValidException -> {
                            validationStatus.postValue(
                                Resource(
                                    LoginValidation.INVALID_CODE
                                )
                            )
                        }
                        is KFCNetWorkException -> {
                            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                        }
                        is KFCServerException -> {
                            errors.postValue(
                                if (errorId == 0) Resource(
                                    ExceptionStatus.SERVER_CONNECTION,
                                    it.errorMessage
                                )
                                else Resource(
                                    ExceptionStatus.SERVER_CONNECTION_RES,
                                    errorId
                                )
                            )
                        }
                        is KFCLinkingFailedException -> {
                            // Logs out and hands the email to the screen rather than showing an
                            // error.
                            performLogout()
                            linkingEmail.postValue(it.email)
                        }
                        else -> {
                            errors.postValue(
                                if (errorId == 0) Resource(
                                    ExceptionStatus.ERROR_STYLE1,
                                    it.errorMessage
                                )
                                else Resource(
                                    ExceptionStatus.ERROR_STYLE1_RES,
                                    errorId
                                )
                            )
                        }
                    }
                }
            })
            .also { addDisposable(it) }
    }

    fun requestVerifyId(): String {
        return verificationId
    }

    fun resumeCountDownFromPrefs() {
        // Reads both values that startResendTimer and resetCountDownPrefs write, and lets
        // resumeCountDown decide.
        val otpTime = sharedPrefs.otpTime
        val otpStatus = sharedPrefs.otpStatus
        resumeCountDown(otpTime, otpStatus)
    }

    /**
     * submit otp code
     */
    fun submitOtp(
        otpCode: String,
        requestId: String,
        isReCaptcha: Boolean,
        oAuthToken: String
    ) {
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // The flag is passed through unchanged in the request body.
        val submitOTPRequest = SubmitOTPRequest(otpCode, requestId, isReCaptcha)

        val params: Map<String, Any> =
            mapOf("REQUEST_TOKEN" to oAuthToken, "REQUEST_BODY" to submitOTPRequest)
        blocking.postValue(true)

        submitOTPUseCase.execute(params)
            .subscribe(ConsumerAdapter { otpEntity ->
                submitOtpResult.value = otpEntity
                blocking.postValue(false)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    // An empty entity is published on failure, so observers always receive a
                    // result for each submit, even a failed one.
                    submitOtpResult.value = OTPEntity()
                    AppLogger.instance.d(it)
                    it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                }
            })
            .also { addDisposable(it) }
    }

    /**
     * No connectivity check here; a network failure reaches the error handler instead.
     */
    fun activateUser() {
        blocking.postValue(true)

        // Sends the code stored by a successful verification; empty if none has succeeded yet.
        val params: Map<String, Any> =
            mapOf("otp" to currentOtp)

        activeUserUseCase.execute(params)
            .subscribe(ConsumerAdapter {
                // Success marks the user as newly registered and clears the stored promo popup id
                // before signalling completion through loadingStatus.
                sharedPrefs.isNewRegister = true
                sharedPrefs.popupPromoId = ""
                blocking.postValue(false)
                loadingStatus.postValue(true)
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                }
            })
            .also { addDisposable(it) }
    }

    fun cancelCountDown() {
        // Setting the field to null makes any later call a no-op.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCleared() {
        // Stops ticks that would otherwise keep posting to this ViewModel after it is cleared.
        cancelCountDown()
        super.onCleared()
    }

    fun validateOtpInput(
        otpType: String,
        otpCode: String,
        verifyId: String,
        requestId: String
    ) {
        // SMS needs a verification id as well, WhatsApp does not, and any other type is never
        // valid. For example, WhatsApp with code "1234", empty verifyId and request id "r1" is
        // valid; the same input with "SMS" is not.
        when (otpType) {
            "SMS" -> {
                // setValue requires the main thread, so this is meant to be called from the UI.
                otpValidState.setValue(
                    otpCode.isNotEmpty() && verifyId.isNotEmpty()
                            && requestId.isNotEmpty()
                )
            }
            "WhatsApp" -> {
                otpValidState.setValue(
                    otpCode.isNotEmpty() && requestId.isNotEmpty()
                )
            }
            else -> {
                otpValidState.value = false
            }
        }
    }

    fun checkOtpAttempt(phoneNumber: String, oAuthToken: String) {
        if (!NetworkUtils.isConnected()) {
            errors.postValue(Resource(ExceptionStatus.NO_CONNECTION))
            return
        }

        // Only the phone number goes in the body; the token travels as a separate map entry.
        val checkOTPRequest = CheckOTPRequest(phoneNumber)
        val requestParams: Map<String, Any> =
            mapOf("REQUEST_TOKEN" to oAuthToken, "REQUEST_BODY" to checkOTPRequest)
        blocking.postValue(true)

        checkOTPAttemptUseCase.execute(requestParams)
            .subscribe(ConsumerAdapter { checkOTPEntity ->
                blocking.postValue(false)
                // Assigned directly on success; failures go only to errors and leave the previous
                // result in place.
                checkOtpResult.value = checkOTPEntity
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    blocking.postValue(false)
                    AppLogger.instance.d(it)
                    it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                }
            })
            .also { addDisposable(it) }
    }

    // clear campaign sources
    fun clearPrefs() {
        // Delegates to preferences, which clear the stored campaign info.
        sharedPrefs.clearCampaignInfo()
    }

    //link account
    fun linkSocialAccount() {

        // First gets the user token, then starts a second, nested call to link the stored social
        // account; both subscriptions are added to the disposables.
        getUserTokenUseCase.execute()
            .subscribe(ConsumerAdapter { userToken ->

                val provider = sharedPrefs.socialMediaTypeCurrentSelected
                // Only Google and Facebook are linked; any other provider, including an empty one,
                // does nothing after the token arrives.
                if (provider == "google.com") {
                    val tokenId = sharedPrefs.socialMediaIdCurrentSelected
                    // The provider name is the key for the social id, next to the user token as
                    // Authorization.
                    val header: Map<String, String> =
                        mutableMapOf(
                            "google.com" to tokenId,
                            "Authorization" to userToken
                        )
                    doLinkingAccountGoogleOMSUseCase.execute(header)
                        .subscribe(Consumer {}, object : ErrorConsumer() {
                            override fun onError(it: KFCHttpException) {
                                it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                            }
                        })
                        .also { addDisposable(it) }

                } else if (provider == "facebook.com") {
                    val tokenId = sharedPrefs.socialMediaIdCurrentSelected
                    // Built the same way as the Google map, keyed by the Facebook provider name.
                    val header: Map<String, String> =
                        mutableMapOf(
                            "facebook.com" to tokenId,
                            "Authorization" to userToken
                        )
                    doLinkingAccountFacebookOMSUseCase.execute(header)
                        .subscribe(Consumer {}, object : ErrorConsumer() {
                            override fun onError(it: KFCHttpException) {
                                it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                            }
                        })
                        .also { addDisposable(it) }
                }
            }, object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    // A failure to get the user token clears the base class's progress flag before
                    // routing the error.
                    progress.postValue(false)
                    it.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                }
            })
            .also { addDisposable(it) }
    }

}
