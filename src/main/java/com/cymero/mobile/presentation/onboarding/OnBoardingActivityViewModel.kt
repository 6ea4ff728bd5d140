/*
 * Backs the onboarding screen with two Rx flows, both registered through addDisposable. One
 * compares the latest image timestamp with the stored one and clears the image cache when the new
 * one is later. The other runs the language-switch use case and publishes true through
 * switchLanguageResult for the activity to act on.
 */
package com.cymero.mobile.presentation.onboarding

import app.account.action.GetTimestampUseCase
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import io.reactivex.Observable
import image.ImageRepository
import timber.log.Timber
import app.preferences.AppPreferences
import setting.usecase.CheckStatusUseCase

class OnBoardingActivityViewModel(private val sharedPrefs: AppPreferences,
                                  private val switchLanguageUseCase: CheckStatusUseCase,
                                  private val imageUpdateListenerUseCase: GetTimestampUseCase,
                                  private val clearGlideMemoryAndCacheUseCase: ImageRepository) : BaseViewModel() {

    /**
     * The value starts as false, so the activity's observer does not restart the screen when it
     * first subscribes.
     */
    val switchLanguageResult: MutableLiveData<Boolean> = MutableLiveData(false)

    fun observeImageUpdates() {
        // For example, with 100 stored, an incoming 150 stores 150 and clears the cache, while an
        // incoming 100 emits Unit. The timestamp is saved before the clear runs, so a failed clear
        // only gets logged.
        imageUpdateListenerUseCase.execute().flatMap {
            // a newer image update than the stored one clears the cached images
            if (it > sharedPrefs.latestUpdateImageDate) {
                sharedPrefs.latestUpdateImageDate = it
                clearGlideMemoryAndCacheUseCase.getGlideImages()
            } else {
                Observable.just(Unit)
            }
        }.subscribe({}, {
            Timber.tag("DEBUG").w(it, "imageUpdateListener")
        }).let { addDisposable(it) }
    }

    fun switchLanguage() {
        // Any emission sets true; the value of the emitted item is ignored.
        switchLanguageUseCase.execute().subscribe { _ ->
            switchLanguageResult.value = true
        }.let { addDisposable(it) }
    }
}
