/*
 * Fetches the user's point balance for the redeem-success screen and publishes it through balance,
 * switching the inherited progress flag on and off and reporting failures through errors.
 */
package com.cymero.mobile.presentation.voucher.success

import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils
import app.rx.ErrorConsumer
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.handleException
import javax.inject.Inject
import app.common.result.Resource
import loyalty.GetBalanceUseCase

@HiltViewModel
class RedeemSuccessActivityViewModel @Inject constructor(
    private val getBalanceUseCase: GetBalanceUseCase,
) : BaseViewModel() {

    val balance = MutableLiveData<Long>()

    fun loadBalance() {
        // Without a connection only the NO_CONNECTION error is emitted, progress and balance are
        // left untouched, and no request starts.
        if (!NetworkUtils.isConnected()) {
            errors.value = Resource(ExceptionStatus.NO_CONNECTION)
            return
        }
        progress.value = true
        addDisposable(getBalanceUseCase.execute()
            .subscribe(
                { response ->
                    progress.value = false
                    balance.value = response.totalBalance
                },
                object : ErrorConsumer() {
                    override fun onError(error: KFCHttpException) {
                        // Publishing 0 on failure still gives the observing screen a value to
                        // show, before the error is mapped and posted to errors.
                        balance.value = 0
                        progress.value = false
                        error.handleException<Resource<Any>>({ res ->
                            errors.value = res
                        })
                    }
                }
            ))
    }
}
