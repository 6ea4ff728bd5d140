/*
 * Drives the splash screen's startup routing. It clears a few preference flags on initialization,
 * then publishes a start state through sessionStatus. That state comes either from stored flags
 * (first install, pending registration) or from the user data fetched by getUserBaseDataUseCase.
 * AppPreferences is the state shared by all methods: each routing method reads it and some also
 * write it. otpRetry reports whether the stored notification-check counter was reset, and the
 * class also stores and returns campaign tracking parameters.
 */
package com.cymero.mobile.presentation.splash

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.MutableLiveData
import app.account.action.GetUserBaseDataUseCase
import app.common.result.Resource
import app.preferences.AppPreferences
import app.register.SessionIdUseCase
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.presentation.dana.SessionStatus
import com.cymero.mobile.utils.DeviceIdentifier
import io.reactivex.functions.Consumer

class SplashActivityViewModel(
    private val context: Context,
    private val sharedPrefs: AppPreferences,
    private val getPublicIPUseCase: SessionIdUseCase,
    private val getUserBaseDataUseCase: GetUserBaseDataUseCase
) : BaseViewModel() {
    private var sessionStatusLiveData = MutableLiveData<Resource<Any>>()
    private var otpRetryLiveData = MutableLiveData<Boolean>()

    /**
     * Both getters return the MutableLiveData itself, so callers can write to it as well as
     * observe it.
     */
    val sessionStatus: MutableLiveData<Resource<Any>>
        get() = sessionStatusLiveData

    val otpRetry: MutableLiveData<Boolean>
        get() = otpRetryLiveData

    /**
     * Runs on every initialization. The session preference is overwritten with the device's
     * Android ID, and the upgrade and ticker flags are cleared.
     */
    override fun onInitialize() {
        super.onInitialize()
        sharedPrefs.run {
            isUpgradeStatus = false
            sharedPrefs.session = DeviceIdentifier().getAndroidId(context = context)
            setTickerHome(false)
            isTickerReview = false
        }
    }

    fun routeToStartScreen() {
        when {
            // Only the first call after install publishes onboarding. That call sets
            // isNotFirstInstall, so every later call publishes the not-logged-in status.
            sharedPrefs.isNotFirstInstall -> {
                sessionStatusLiveData.value = Resource(SessionStatus.KFC_NOT_LOGIN)
            }
            else -> {
                sharedPrefs.isNotFirstInstall = true
                sessionStatusLiveData.value = Resource(SessionStatus.ON_BOARDING)
            }
        }
    }

    fun updateDefaultLanguage() {
        // Only fills a blank language. A device language of "in" or "id" is stored as "in";
        // anything else, including a missing locale, is stored as "en".
        if (sharedPrefs.appLanguage.isBlank()) {
            val deviceLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            val defaultLanguage = deviceLocale?.language?.lowercase()
            sharedPrefs.appLanguage = if (defaultLanguage == "in" || defaultLanguage == "id") "in" else "en"
        }
    }

    /**
     * Counter trace: sendEmail resets the count to 0 and reports false. Otherwise a stored 3
     * becomes 4 and reports false, while a 5 or a 0 is reset to 1 and reports true.
     */
    fun updateOtpRetryCount(sendEmail: Boolean) {
        var isLimitReached = false

        if (sendEmail)
            sharedPrefs.countOfNotificationCheck = 0
        else {
            val count = sharedPrefs.countOfNotificationCheck

            if (count in 1..4)
                sharedPrefs.countOfNotificationCheck = sharedPrefs.countOfNotificationCheck + 1
            else {
                sharedPrefs.countOfNotificationCheck = 1
                isLimitReached = true
            }
        }

        otpRetryLiveData.value = isLimitReached
    }

    fun checkOtpRequired() {
        when {
            // A pending registration goes straight to the OTP step with the stored phone number.
            // Otherwise routing falls back to routeToStartScreen, which may set the first-install
            // flag.
            sharedPrefs.isNewRegister -> {
                sessionStatusLiveData.value = Resource(SessionStatus.NEED_OTP, sharedPrefs.userPhoneNumber)
            }
            else -> routeToStartScreen()
        }
    }

    fun fetchPublicIp() {
        addDisposable(getPublicIPUseCase.execute().subscribe(StringConsumer()))
    }

    fun checkUserLogin() {
        addDisposable(getUserBaseDataUseCase.execute().subscribe(
            ConsumerAdapter<UserBaseDataEntity> {
                // An active user counts as logged in, and an inactive one is sent to OTP with the
                // stored phone number.
                if (it.isActive)
                    sessionStatusLiveData.value = Resource(SessionStatus.KFC_LOGIN)
                else
                    sessionStatusLiveData.value = Resource(SessionStatus.NEED_OTP, sharedPrefs.userPhoneNumber)
            },
            object : ErrorConsumer() {
                // Any error delivered here publishes the not-logged-in status, so a failed lookup
                // still routes the user onward.
                override fun onError(it: KFCHttpException) {
                    sessionStatusLiveData.value = Resource(SessionStatus.KFC_NOT_LOGIN)
                }
            }
        ))
    }

    /**
     * The three getters below return these stored values as they are.
     */
    fun saveTrackingParams(source: String, medium: String, name: String) {
        with(sharedPrefs) {
            campaignSource = source
            campaignMedium = medium
            campaignName = name
        }
    }

    fun getTrackingSource() = sharedPrefs.campaignSource
    fun getTrackingMedium() = sharedPrefs.campaignMedium
    fun getTrackingCampaign() = sharedPrefs.campaignName

    // Casts the emitted value to String and otherwise ignores it.
    class StringConsumer<T> : Consumer<T> {
        override fun accept(it: T) {
            val test: String = it as String
        }
    }
}
