/*
 * Fetches the status of one Midtrans order: the user id comes first from GetUserIdUseCase and is
 * then passed, together with the order id, to the status use case. The result is published through
 * orderStatus, and failures go to the inherited errors LiveData. The blocking flag is switched on
 * at subscription and switched off when the call ends.
 */
package com.cymero.mobile.presentation.payment

import app.account.action.GetUserIdUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusRequest
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.rx.ErrorConsumer
import app.common.result.Resource
import app.error.handleException
import payment.GetMidtransOrderStatusUseCase

class PaymentQrisMidtransViewModel(
    private val getUserTokenUseCase: GetUserIdUseCase,
    private val getMidtransOrderStatusUseCase: GetMidtransOrderStatusUseCase,
) : BaseViewModel() {

    private val mutableOrderStatus = MutableLiveData<MidtransOrderStatusEntity>()

    val orderStatus: LiveData<MidtransOrderStatusEntity> = mutableOrderStatus

    fun fetchMidtransOrderStatus(orderId: String) {
        addDisposable(getUserTokenUseCase.execute()
            .doOnSubscribe { blocking.value = true }
            .flatMap {
                // flatMap chains the two calls, so the status request starts only after the user
                // id has been emitted, and that id is used as its first argument.
                getMidtransOrderStatusUseCase.fetch(it, GetMidtransOrderStatusRequest(orderId))
            }
            .subscribe(
                {
                    blocking.value = false
                    mutableOrderStatus.value = it
                },
                object : ErrorConsumer() {
                    override fun onError(it: KFCHttpException) {
                        // Clearing blocking here as well as in the success branch means the flag
                        // set in doOnSubscribe is reset however this call ends.
                        blocking.value = false
                        it.handleException<Resource<Any>>({ resource -> errors.value = resource })
                    }
                }
            ))
    }
}
