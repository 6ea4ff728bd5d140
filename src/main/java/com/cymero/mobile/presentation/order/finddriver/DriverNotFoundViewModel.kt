/*
 * Runs a driver-not-found screen's state. startCountdown starts a 6-second timer through
 * CountdownHelper, which posts each formatted tick to countdownText and sets timedOut at the end.
 * loadOrderDetail fetches the order, raises and clears progress around the call, and sets
 * retryVisible from the result. Fetch errors are posted to the view model's errors through
 * ResultHandler.
 */
package com.cymero.mobile.presentation.order.finddriver

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.error.handleException
import app.rx.ErrorConsumer
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.CountdownHelper
import order.usecase.GetOrderDetailsUseCase
import kotlin.collections.mapOf

class DriverNotFoundViewModel(
    private val getOrderDetailUseCase: GetOrderDetailsUseCase
) : BaseViewModel() {

    private var timer: CountDownTimer? = null
    private val timeoutMillis: Long = 6_000  // 6 seconds

    val countdownText = MutableLiveData<String>()
    val timedOut = MutableLiveData(false)
    val retryVisible = MutableLiveData<Boolean>()

    fun startCountdown() {
        // Cancels any earlier timer first, so calling this twice never leaves two timers posting
        // ticks.
        timer?.cancel()
        timer = CountdownHelper.startCountdown(
            totalMillis = timeoutMillis,
            onTick = { formatted ->
                countdownText.postValue(formatted)
            },
            onFinish = {
                countdownText.value = "00:00"
                timedOut.postValue(true)
            }
        )
    }

    fun loadOrderDetail(orderId: String) {
        val params = mapOf("order_id" to orderId)

        progress.postValue(true)

        getOrderDetailUseCase.execute(params).subscribe(
            ConsumerAdapter { orderDetail: OrderDetailEntity ->

                progress.postValue(false)
                // Retry stays hidden once pickup is under way or the order is transferred. For
                // example, deliveryStatus "OUT_FOR_PICKUP" makes this false whatever the order
                // status is.
                retryVisible.postValue(orderDetail.deliveryStatus!="OUT_FOR_PICKUP" && orderDetail.orderStatus!="TRANSFERRED")
            },
            object : ErrorConsumer() {
                override fun onError(exception: KFCHttpException) {
                    progress.postValue(false)
                    // On any failure, retry is shown so the user can fetch again.
                    retryVisible.postValue(true)
                    exception.handleException(ResultHandler(this@DriverNotFoundViewModel))
                }
            }
        ).apply {
            // Registered so the subscription is tracked with the view model's other disposables.
            addDisposable(this)
        }
    }

    fun cancelCountdown() {
        timer?.cancel()
    }
}
