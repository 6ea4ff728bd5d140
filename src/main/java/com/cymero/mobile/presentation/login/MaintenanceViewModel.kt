/*
 * Watches remote streams for maintenance state, required and latest app versions, image update
 * dates and the session value, and posts the results to LiveData fields for the screen to observe.
 * Each subscription is handed to addDisposable from BaseViewModel, which holds it. sharedPrefs is
 * the shared state: the last image update date, the stored session and the flag that limits the
 * optional upgrade prompt. Several calls return early when isSignedIn is false, and cleanUp runs
 * deleteInstanceId, then securitySource.clear2, then logOut, in that order.
 */
package com.cymero.mobile.presentation.login

import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.extension.NoOpRunnable
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.logOut
import com.cymero.mobile.presentation.common.UpgradeStatus
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NonBlankChecker
import io.reactivex.Observable
import image.ImageRepository
import logging.AppLogger
import app.preferences.AppPreferences
import app.common.result.Resource
import app.rx.ErrorConsumer
import app.network.TokenStore
import app.account.action.ClearSessionUseCase
import app.account.action.DeleteAccountUseCase
import app.account.action.GetCustomerInfoUseCase
import app.account.action.GetMaintenanceUseCase
import app.account.action.GetTimestampUseCase
import app.account.action.ObserveMaintenanceUseCase
import app.account.action.ObserveUserProfileUseCase
import app.account.action.ResendVerificationUseCase

class MaintenanceViewModel(
    private val sharedPrefs: AppPreferences,
    private val kfcSessionListenerUseCase: ObserveUserProfileUseCase,
    private val maintenanceUseCase: ObserveMaintenanceUseCase,
    private val maintenanceInfoUseCase: GetMaintenanceUseCase,
    private val deleteInstanceIdUseCase: GetCustomerInfoUseCase,
    private val removeMaintenanceListenerUseCase: ClearSessionUseCase,
    private val removeSessionListenerUseCase: ResendVerificationUseCase,
    private val removeImageUpdateListenerUseCase: DeleteAccountUseCase,
    private val imageUpdateListenerUseCase: GetTimestampUseCase,
    private val securitySource: TokenStore,
    private val clearGlideMemoryAndCacheUseCase: ImageRepository
) : BaseViewModel() {
    /**
     * Only observeKfcSession writes this, and only ever with true; the private setter keeps
     * outside code from swapping the LiveData instance.
     */
    var sessionMismatch = MutableLiveData<Boolean>()
        private set
    val versionBelowMinimum = MutableLiveData<Boolean>()
    val maintenanceStatus = MutableLiveData<Boolean>()
    val upgradeStatus = MutableLiveData<Resource<@JvmSuppressWildcards Any>>()

    // Compares the app version with the given one, part by part
    private fun isVersionOutdated(latestVersion: String?): Boolean {
        return latestVersion?.let {
            // Returns true only when "3.1.1" is lower than the given version. With "3.2.0", the
            // first parts are equal and 1 vs 2 differs, so the result is true. With "3.1.0", the
            // last part 1 > 0 gives false. Equal versions finish the loop and give false. A null
            // input makes let yield null, and the == true check turns that into false.
            val userVersionChunks = "3.1.1".split(".")
            val latestVersionChunks = latestVersion.split(".")
            for (i in userVersionChunks.indices) {
                if (userVersionChunks[i].toInt() > latestVersionChunks[i].toInt()) {
                    return false
                }
                if (userVersionChunks[i].toInt() != latestVersionChunks[i].toInt()) return true
            }
            false
        } == true
    }

    fun observeImageUpdates() {
        addDisposable(
            imageUpdateListenerUseCase.execute()
                .flatMap {
                    // A newer image update date means the cached images are stale
                    if (it > sharedPrefs.latestUpdateImageDate) {
                        // The new date is saved before the cache is cleared, so a later emission
                        // with the same date takes the else branch.
                        sharedPrefs.latestUpdateImageDate = it
                        clearGlideMemoryAndCacheUseCase.getGlideImages()
                    } else {
                        // Emits a value on the unchanged path so flatMap still produces an item.
                        Observable.just(Unit)
                    }
                }
                .subscribe({}, {
                    // An error here ends the stream, so image updates are not watched after it.
                    AppLogger.instance.log(it, "imageUpdateListener")
                })
        )
    }

    fun observeKfcSession() {
        if (isSignedIn().not()) return
        addDisposable(
            kfcSessionListenerUseCase.execute()
                .subscribe({
                    val newSession = it.kfcSession
                    val previousSession = sharedPrefs.session
                    // A blank remote session is ignored. A missing stored session counts as a
                    // mismatch when the remote one is non-blank.
                    if (NonBlankChecker.isNonBlank(newSession)
                        && newSession != previousSession
                    ) {
                        sessionMismatch.postValue(true)
                    }
                }, {})
        )
    }

    fun removeImageUpdateListener() {
        if (isSignedIn().not()) return
        addDisposable(
            removeImageUpdateListenerUseCase.execute().subscribe(NoOpRunnable, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    // Only errors that carry an errorMessage are logged. The tag tells the three
                    // remove calls apart in the log.
                    exception.errorMessage?.let {
                        logNetworkEvent(
                            it,
                            LogStatus.ERROR,
                            "IMAGE UPDATE LISTENER"
                        )
                    }
                }
            }))
    }

    fun removeMaintenanceListener() {
        addDisposable(
            removeMaintenanceListenerUseCase.execute().subscribe(NoOpRunnable, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    exception.errorMessage?.let { logNetworkEvent(it, LogStatus.ERROR, "MAINTENANCE LISTENER") }
                }

            }))
    }

    fun removeSessionListener() {
        if (isSignedIn().not()) return
        addDisposable(
            removeSessionListenerUseCase.execute().subscribe(NoOpRunnable, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    exception.errorMessage?.let { logNetworkEvent(it, LogStatus.ERROR, "SESSION LISTENER") }
                }
            }))
    }

    fun fetchMaintenanceInfo() {
        addDisposable(
            maintenanceInfoUseCase.execute().subscribe(ConsumerAdapter {
                // Errors from this call are swallowed, so maintenanceStatus keeps its last value.
                maintenanceStatus.postValue(it.offline)
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                }
            })
        )
    }

    fun addMaintenanceListener() {
        addDisposable(
            maintenanceUseCase.execute().subscribe({
                it?.let {
                    if (it.offline) {
                        // versionBelowMinimum is only posted while offline is true. It tells the
                        // screen whether the offline state is due to the app being older than
                        // minimumVersion.
                        versionBelowMinimum.postValue(isVersionOutdated(it.minimumVersion))
                    }
                    /*
                     This is for mandatory update
                     */
                    if (isVersionOutdated(it.minimumVersion)) {
                        // The mandatory case wins over the optional one and is posted on every
                        // emission where it holds.
                        upgradeStatus.postValue(
                            Resource(UpgradeStatus.MANDATORY, it))
                        /*
                       This is for optional update
                       */
                    } else if (it.latestVersion?.let { version -> isVersionOutdated(version) } == true && !sharedPrefs.isUpgradeStatus) {
                        // The flag is set before posting, so the optional prompt is posted once
                        // for as long as the stored flag stays true. For example, with
                        // minimumVersion "3.0.0" and latestVersion "3.2.0", only OPTIONAL is
                        // posted, and only the first time.
                        sharedPrefs.isUpgradeStatus = true
                        upgradeStatus.postValue(Resource(UpgradeStatus.OPTIONAL, it.latestVersion))
                    }

                }
            }, {
                // Errors without a message are not logged.
                it.message?.let { it1 -> logNetworkEvent(it1, LogStatus.ERROR, "MAINTENANCE") }
            })
        )
    }

    fun cleanUp() {
        deleteInstanceId()
        securitySource.clear2()
        logOut()
    }

    fun deleteInstanceId() {
        // Both the result and any error are ignored, so cleanUp goes on to clear2 and logOut
        // whatever the outcome.
        addDisposable(deleteInstanceIdUseCase.execute().subscribe(ConsumerAdapter {
        }, object : ErrorConsumer() {
            override fun onError(exception: KFCHttpException) {
            }

        })
        )

    }
}
