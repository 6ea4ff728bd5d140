/*
 * Runs the wait-for-driver screen's state: a server fetch of the order drives a countdown, and a
 * cancel request can restart it. fetchOrderDetail loads the order, and on success startCountDown
 * works out the remaining seconds from the booking time, server time and the interval kept in
 * preferences. Each tick writes text to statusMessage. When the wait ends, either
 * lastTimeoutVisible or firstTimeoutVisible is raised. cancelOrder raises cancelSuccess on
 * success, or re-fetches the order on failure. Only one timer is kept in countDownTimer; it is
 * replaced on every new countdown and cancelled in onCleared.
 */
package com.cymero.mobile.presentation.order.finddriver

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.CountdownHelper
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.TimeUtils
import app.error.handleException
import app.common.result.Resource
import app.preferences.AppPreferences
import app.rx.ErrorConsumer
import order.usecase.GetOrderDetailsUseCase
import order.usecase.ValidateOrderUseCase

class FindingDriverActivityViewModel constructor(
    private val sharedPrefs: AppPreferences,
    private val cancelOrderUseCase: ValidateOrderUseCase,
    private val getOrderDetailUseCase: GetOrderDetailsUseCase
) : BaseViewModel() {

    /**
     * Held so a running countdown can be stopped before a new one starts and when the ViewModel is
     * cleared.
     */
    private var countDownTimer: CountDownTimer? = null
    val statusMessage = MutableLiveData<String>()
    val firstTimeoutVisible = MutableLiveData<Boolean>(false)
    val timerRunning = MutableLiveData<Boolean>(false)
    val cancelSuccess = MutableLiveData<Boolean>(false)
    val lastTimeoutVisible = MutableLiveData<Boolean>(false)

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }

    /**
     * Sends a customer-cancel request built from the order id, a freshly generated device id, and
     * a fixed case and reason.
     */
    fun cancelOrder(id: String) {
        progress.value = true
        val parameters = mapOf(
            "orderId" to id,
            "requestId" to DeviceIdentifier().generateDeviceId(),
            "case" to "CUSTOMER_CANCEL",
            "reason" to "GoSend Driver not found"
        )

        val single = cancelOrderUseCase.execute(parameters)

        val disposable = single.subscribe(ConsumerAdapter({
            progress.value = false
            cancelSuccess.value = true
        }), object : ErrorConsumer() {
            override fun onError(exception: KFCHttpException) {
                // A failed cancel re-fetches the order, which starts a new countdown from the
                // server's current state.
                fetchOrderDetail(id)
                progress.value = false
                exception.handleException<Resource<Any>>({ errors.value = it })
            }
        })
        addDisposable(disposable)
    }

    fun fetchOrderDetail(id: String) {
        progress.value = true
        // Stays false while the order is loading, until startCountDown finds time left.
        timerRunning.value = false
        val parameters = mapOf(
            "order_id" to id
        )
        val single = getOrderDetailUseCase.execute(parameters)

        val disposable = single.subscribe(ConsumerAdapter({
            startCountDown(it)
        }), object : ErrorConsumer() {
            override fun onError(exception: KFCHttpException) {
                progress.value = false
                exception.handleException<Resource<Any>>({ errors.value = it })
            }
        })
        addDisposable(disposable)
    }

    private fun startCountDown(order: OrderDetailEntity) {
        progress.value = false

        val isLastCountDown = BooleanArray(1) //Use array to share value between functions
        // If the order has no delivery info, the method returns here, leaving the old timer and
        // the timeout flags untouched. The callback passed to getRemainingDelay stores the flag
        // that later picks which timeout to show.
        val countDownInSeconds = order.deliveryInfo?.let {
            val bookingAt = it.bookingAt
            TimeUtils.getRemainingDelay(
                bookingAt,
                order.serverTime,
                sharedPrefs.findDriverTimeInterval
            ) { value -> isLastCountDown[0] = value }
        } ?: return

        // Cancelling first ensures that a repeated fetch, for example after a failed cancel, never
        // leaves two timers writing to statusMessage.
        countDownTimer?.cancel()
        if (countDownInSeconds > 0) {
            timerRunning.value = true
            countDownTimer =
                CountdownHelper.startCountdown(
                    countDownInSeconds,
                    { time -> statusMessage.value = time },
                    {
                        timerRunning.value = false
                        if (isLastCountDown[0]) lastTimeoutVisible.value = true else firstTimeoutVisible.value = true
                    })
        } else {
            // With zero or negative seconds left, no timer is started and the matching timeout is
            // shown at once.
            if (isLastCountDown[0]) lastTimeoutVisible.value = true else firstTimeoutVisible.value = true
        }
    }
}
