/*
 * Fetches the URL of either the terms or the privacy policy for TermsPrivacyActivity.
 * loadPrivacyPolicy raises progress, runs FetchPrivacyPolicyUseCase and, on success, clears
 * progress and posts the Uri to resultLiveData as a SUCCESS Resource. On failure, progress is
 * cleared and the handled error goes to the inherited errors LiveData instead.
 */
package com.cymero.mobile.presentation.login

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import app.error.handleException
import app.common.result.Resource
import app.rx.ErrorConsumer
import usecase.FetchPrivacyPolicyUseCase

class TermsPrivacyViewModel(private val fetchPrivacyPolicyUseCase: FetchPrivacyPolicyUseCase) : BaseViewModel() {
    /**
     * Typed as Any because the activity casts SUCCESS data to Uri and ERROR data to String.
     */
    private val resultLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    fun getResultLiveData(): MutableLiveData<Resource<Any>> = resultLiveData

    fun loadPrivacyPolicy(isTerms: Boolean) {
        // Offline calls return without touching progress or posting any result.
        if (!NetworkUtils.isNetworkAvailable()) {
            return
        }
        progress.value = true
        // The IS_TERMS flag is the only parameter passed to the use case.
        val params = mapOf("IS_TERMS" to isTerms)
        val disposable = fetchPrivacyPolicyUseCase.execute(params)
            .subscribe(ConsumerAdapter { uri: Uri ->
                progress.value = false
                resultLiveData.value = Resource(Status.SUCCESS, uri)
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    // The error path also resets progress here.
                    progress.value = false
                    exception.handleException<Resource<Any>>({
                        errors.value = it
                    })
                }
            })
        // The subscription is registered with the base view model rather than kept here.
        addDisposable(disposable)
    }
}
