/*
 * Builds the points page URL and publishes it at once as a SUCCESS resource. The base address
 * comes from the loyalty.web.url system property when set, otherwise from the URL constant.
 */
package com.cymero.mobile.presentation.getpoints

import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.presentation.common.Resource
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.preferences.AppPreferences

class HowToGetPointsViewModel(private val sharedPrefs: AppPreferences) : BaseViewModel() {

    companion object {
        private const val URL = "https://loyalty-points.example/"
        private const val KFC_POINTS = "kfc-points"
        private const val EN = "en"
        private const val ID = "id"
    }

    val urlLiveData = MutableLiveData<Resource<String>>()

    fun fetchPointsUrl() {
        progress.value = true

        val url = buildString {
            append(System.getProperty("loyalty.web.url", URL))
            // An appLanguage of "in" picks the id path and any other value picks en, so "in"
            // yields base + "kfc-points/id"; no slash is inserted, so the base must end with one.
            append(if (sharedPrefs.appLanguage == "in") "$KFC_POINTS/$ID" else "$KFC_POINTS/$EN")
        }

        urlLiveData.value = Resource(Status.SUCCESS, url)
    }
}
