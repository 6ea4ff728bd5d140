/*
 * Base view model that exposes LiveData for progress, blocking loading and errors, which the
 * activity observes, and collects RxJava subscriptions in a CompositeDisposable that is disposed
 * when the view model is cleared.
 */
package com.cymero.mobile.presentation.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.result.Resource
import com.cymero.mobile.utils.NetworkUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    private val loadingSource = MutableLiveData<Boolean>()

    open val loading: LiveData<Boolean> = loadingSource
    val progress = MutableLiveData<Boolean>()
    val blocking = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Resource<Any>>()

    init {
        // Set from NetworkUtils.isOffline() when the view model is built, so loading starts as
        // true when the device is offline.
        loadingSource.value = NetworkUtils.isOffline()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun addDisposable(disposable: Disposable) = disposables.add(disposable)

    open fun onInitialize() {}
}
