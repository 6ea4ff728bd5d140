/*
 * Builds the points history web URL from the user token and exposes it to the activity through
 * historyUrl. fetchHistoryUrl turns progress on and subscribes to the user id use case. On success
 * it posts the URL; on failure it turns progress off and posts the handled error to errors.
 */
package com.cymero.mobile.presentation.pointshistory

import androidx.lifecycle.MutableLiveData
import app.common.result.Resource
import app.error.handleException
import app.account.action.GetUserIdUseCase
import app.preferences.AppPreferences
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.presentation.common.base.BaseViewModel

class PointsHistoryViewModel constructor(
        private val sharedPrefs: AppPreferences,
        private val getUserTokenUseCase: GetUserIdUseCase
) : BaseViewModel() {

    /**
     * Posted only from fetchHistoryUrl; the private setter leaves observers unable to replace the
     * LiveData.
     */
    var historyUrl = MutableLiveData<String>()
        private set

    fun fetchHistoryUrl() {
        progress.postValue(true)

        val disposable = getUserTokenUseCase.execute()
                .subscribe({ userToken ->

                    val url = if (sharedPrefs.appLanguage == "in") {
                        // The base comes from the "points.web.url" system property with a
                        // fallback; the path uses the "id" segment when appLanguage is "in" and
                        // "en" for any other value, and the token goes last.
                        System.getProperty("points.web.url", "https://points-web.example/") + "point-history/id/" + userToken
                    } else {
                        System.getProperty("points.web.url", "https://points-web.example/") + "point-history/en/" + userToken
                    }
                    historyUrl.postValue(url)
                }, object : ErrorConsumer() {
                    override fun onError(exception: KFCHttpException) {
                        progress.postValue(false)
                        exception.handleException<Resource<Any>>({ res -> errors.postValue(res) })
                    }
                })
        // Hands the subscription to the base view model's addDisposable.
        addDisposable(disposable)
    }

    companion object
}
