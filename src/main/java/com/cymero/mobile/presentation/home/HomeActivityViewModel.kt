/*
 * Runs the home screen's account-related background work as Rx subscriptions, each registered with
 * addDisposable. Creating the view model starts FCM token registration for a signed-in user. The
 * other loaders run only when called: loadUserProfile exposes whether the profile has an email
 * through visibilityLiveData, and loadBalance publishes the balance text. listenImageUpdates
 * refreshes images when a newer timestamp arrives and then reloads the balance. The last image
 * timestamp and the FCM token are kept in the shared preferences.
 */
package com.cymero.mobile.presentation.home

import app.account.action.CheckLoginStateUseCase
import app.account.action.GetTimestampUseCase
import app.account.action.GetUserProfileUseCase
import app.account.action.RegisterFcmTokenUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import loyalty.GetBalanceUseCase
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.ConnectivityValidation
import app.rx.ErrorConsumer
import io.reactivex.Observable
import io.reactivex.Single
import image.ImageRepository
import timber.log.Timber
import app.preferences.AppPreferences

class HomeActivityViewModel(
    private val sharedPrefs: AppPreferences,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val imageUpdateListenerUseCase: GetTimestampUseCase,
    private val getFCMTokenUseCase: CheckLoginStateUseCase,
    private val pushFCMTokenUseCase: RegisterFcmTokenUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val clearGlideMemoryAndCacheUseCase: ImageRepository
) :
    BaseViewModel() {

    val connectivityLiveData = MutableLiveData<ConnectivityValidation>()
    val balanceLiveData = MutableLiveData<String>()
    private var balanceStrLiveData = MutableLiveData<String>()

    private val emailPresentLiveData = MutableLiveData<Boolean>()
    val visibilityLiveData: LiveData<Boolean> = emailPresentLiveData

    init {
        initFcmToken()
    }

    fun loadUserProfile() {
        getUserProfileUseCase.execute()
            .subscribe(
                {
                    // A blank or whitespace-only email counts as absent; postValue lets the result
                    // be delivered from any thread.
                    emailPresentLiveData.postValue(!it.email.isBlank())
                },
                object : ErrorConsumer() {
                    // Profile errors are swallowed, so visibilityLiveData keeps its previous
                    // value, or none if it was never set.
                    override fun onError(it: KFCHttpException) {
                    }
                })
            .apply { addDisposable(this) }
    }

    fun loadBalance() {
        getBalanceUseCase.execute()
            .subscribe(
                {
                    // The balance is published only when both preference flags are set; otherwise
                    // the fetched value is dropped and balanceLiveData keeps its old value.
                    if (sharedPrefs.isNewRegister && sharedPrefs.isShowPoint)
                        balanceLiveData.value = it.totalBalanceStr

                },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        // Errors that carry no message are not logged.
                        it.errorMessage?.let { it1 ->
                            it1.logNetworkEvent(
                                LogStatus.ERROR,
                                "getBalance"
                            )
                        }
                    }
                })
            .apply { addDisposable(this) }
    }

    fun listenImageUpdates() {
        imageUpdateListenerUseCase.execute().flatMap {
            // Only a timestamp newer than the stored one triggers an image refresh, and it is
            // stored first, so the stored value only ever grows through this path.
            if (it > sharedPrefs.latestUpdateImageDate) {
                sharedPrefs.latestUpdateImageDate = it
                clearGlideMemoryAndCacheUseCase.getGlideImages()
            } else {
                // Emitting Unit keeps the chain going, so an unchanged or older timestamp still
                // leads to one loadBalance call.
                Observable.just(Unit)
            }
        }.subscribe(
            { loadBalance() },
            { Timber.tag("DEBUG").w(it, "imageUpdateListener") })
            .apply { addDisposable(this) }

    }

    fun initFcmToken() {

        // Signed-out users skip registration; because init runs this once, registering after a
        // later sign-in needs another call to initFcmToken.
        if (isSignedIn()) {
            getFCMTokenUseCase.execute().flatMap {
                Timber.tag("DEBUG").d("value=$it")

                return@flatMap if (it)
                    pushFCMTokenUseCase.execute(mapOf("FCM_TOKEN" to sharedPrefs.fcmToken))
                else
                    Single.never()
            }.subscribe(
                { },
                { Timber.tag("DEBUG").w(it, "initFcmToken") })
                .apply { addDisposable(this) }
        }
    }
}
