package com.cymero.mobile.presentation.onboarding

import app.account.action.GetTimestampUseCase
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import gf.n_2
import image.ImageRepository
import kh.a_2
import app.preferences.AppPreferences
import setting.usecase.CheckStatusUseCase

class OnBoardingActivityViewModel(private val sharedPrefs: AppPreferences,
                                  private val switchLanguageUseCase: CheckStatusUseCase,
                                  private val imageUpdateListenerUseCase: GetTimestampUseCase,
                                  private val clearGlideMemoryAndCacheUseCase: ImageRepository) : BaseViewModel() {

    /**
     * Starts as false; the activity restarts only on true.
     */
    val switchLanguageResult: MutableLiveData<Boolean> = MutableLiveData(false)

    fun observeImageUpdates() {
        imageUpdateListenerUseCase.execute().r {
            // a newer image update than the stored one clears the cached images
            if (it > sharedPrefs.getLatestUpdateImageDate()) {
                sharedPrefs.setLatestUpdateImageDate(it)
                clearGlideMemoryAndCacheUseCase.getGlideImages()
            } else {
                n_2.x(Unit)
            }
        }.I({}, {
            // Errors are only logged; nothing is retried.
            a_2.a.n("DEBUG").m(it, "imageUpdateListener")
        }).let { addDisposable(it) }
    }

    fun switchLanguage() {
        switchLanguageUseCase.execute().r {
            // Only true is ever posted here.
            switchLanguageResult.m(true)
        }.let { addDisposable(it) }
    }
}
