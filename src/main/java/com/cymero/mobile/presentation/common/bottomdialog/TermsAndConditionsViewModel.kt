/*
 * Fetches a terms-and-conditions text for a bottom dialog. getCateringTermsAndConditions
 * subscribes to the injected use case, publishes the returned string through terms and toggles
 * isLoading around the request.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer
import order.usecase.GetRequestTokenUseCase

class TermsAndConditionsViewModel(
    private val getCateringTermsAndConditionsUseCase: GetRequestTokenUseCase
) : BaseViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _terms = MutableLiveData<String>()
    val terms: LiveData<String> get() = _terms

    fun getCateringTermsAndConditions() {
        // isLoading goes true on subscribe and false on success or error. On error, terms keeps
        // its earlier text and nothing else is reported.
        val disposable = getCateringTermsAndConditionsUseCase.execute()
            .doOnSubscribe { _isLoading.value = true }
            .subscribe(ConsumerAdapter {
                _isLoading.value = false
                _terms.value = it
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    _isLoading.value = false
                }
            })
        addDisposable(disposable)
    }

}
