/*
 * Loads the user's bank accounts for a bottom dialog. fetchBankList first gets a value from the
 * user-id use case. It sends that value as the single REQUEST_TOKEN parameter to the bank accounts
 * use case, then publishes the resulting list through bankAccounts, while isLoading brackets the
 * request.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import app.account.action.GetUserIdUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.order.entity.BankAccountInformationEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer
import order.usecase.GetBankAccountsUseCase

class BankAccountInformationViewModel(
    private val getUserTokenUseCase: GetUserIdUseCase,
    private val getBankPaymentListUseCase: GetBankAccountsUseCase
) : BaseViewModel() {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _bankAccounts = MutableLiveData<List<BankAccountInformationEntity>>()
    val bankAccounts: LiveData<List<BankAccountInformationEntity>> get() = _bankAccounts

    fun fetchBankList() {
        // Each call starts a new chain. isLoading turns true on subscribe and back to false on
        // success or error. An error leaves bankAccounts at its previous value.
        val disposable = getUserTokenUseCase.execute()
            .doOnSubscribe { _isLoading.value = true }
            .flatMap { token ->
                val bankParameters = mapOf(
                    "REQUEST_TOKEN" to token
                )
                return@flatMap getBankPaymentListUseCase.execute(bankParameters)
            }
            .subscribe(ConsumerAdapter {
                _isLoading.value = false
                // These callbacks assign with value rather than postValue, so results must arrive
                // on the main thread.
                _bankAccounts.value = it
            }, object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    _isLoading.value = false
                }
            })
        addDisposable(disposable)
    }

}
