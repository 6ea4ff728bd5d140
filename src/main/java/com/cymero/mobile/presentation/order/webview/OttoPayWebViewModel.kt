/*
 * Turns a callback URL from the payment WebView into a navigation event string that the activity
 * observes.
 */
package com.cymero.mobile.presentation.order.webview

import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.preferences.AppPreferences
import app.common.result.Resource
import order.usecase.GetOrderDetailsUseCase
import order.usecase.UploadOrderUseCase

class OttoPayWebViewModel constructor (
    private val regenerateOttopaySecurePageSchemaUseCase: UploadOrderUseCase,
    private val getOrderDetailUseCase: GetOrderDetailsUseCase,
    private val sharedPrefs: AppPreferences
) : BaseViewModel() {

    /**
     * Carries success, failed or merchant; it is set through value, so handleUrl must run on the
     * main thread.
     */
    val navigationEvent = MutableLiveData<String>()
    val regenerateResult = MutableLiveData<Resource<String>>()
    val reloadFlag = MutableLiveData(false)

    /**
     * The checks run in order, so a URL containing both success and failed gives success, and a
     * URL matching none posts nothing. Example: a URL with opcallback and merchant gives merchant.
     */
    fun handleUrl(url: String){
        when {
            url.contains("success") -> {
                navigationEvent.value = "success"
            }
            url.contains("failed") -> {
                navigationEvent.value = "failed"
            }
            url.contains("merchant") -> {
                navigationEvent.value = "merchant"
            }
        }
    }
}
