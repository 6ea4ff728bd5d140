/*
 * Logs the user out through the logout use case without reporting back: success runs a no-op and
 * HTTP errors are swallowed. The subscription is handed to the base view model through
 * addDisposable.
 */
package com.cymero.mobile.presentation.forgotpassword

import app.account.action.LogoutUseCase
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.extension.NoOpRunnable
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer

class CreatePasswordSuccessActivityViewModel(private val logoutUseCase: LogoutUseCase) : BaseViewModel() {
    fun logout() {
        val disposable = logoutUseCase.execute().subscribe(
            NoOpRunnable,
            object : ErrorConsumer() {
                override fun onError(it: KFCHttpException) {
                    // Logout failures are ignored
                }
            })
        addDisposable(disposable)
    }
}
