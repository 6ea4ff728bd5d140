/*
 * Fetches one order's details and splits them into three LiveData values that the tracking
 * activity observes: display status, tracking URL and driver info. loadOrderDetail raises progress
 * and subscribes to the use case, registering the subscription with addDisposable. On success, the
 * entity's status fields are normalised into an OrderDetail. The URL and driver are published only
 * when delivery info exists. On failure, progress is lowered and the exception is turned into a
 * Resource posted on errors.
 */
package com.cymero.mobile.presentation.order.finddriver

import androidx.lifecycle.MutableLiveData

import app.common.result.Resource
import app.error.handleException
import app.rx.ErrorConsumer

import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.extension.ConsumerAdapter
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.TimeUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import order.DriverInfo
import order.OrderDetail
import order.usecase.GetOrderDetailsUseCase

@HiltViewModel
class TrackingDriverActivityViewModel @Inject constructor(
    private val getOrderDetailUseCase: GetOrderDetailsUseCase
) : BaseViewModel() {

    /**
     * Set only on a successful load that includes delivery info; the value may be blank.
     */
    val liveTrackingUrl = MutableLiveData<String>()
    val driverLiveData = MutableLiveData<DriverInfo>()
    val statusLiveData = MutableLiveData<OrderDetail>()

    fun loadOrderDetail(orderId: String) {
        // Marks loading as started. Both the success and error paths below reset it.
        progress.value = true
        addDisposable(
            getOrderDetailUseCase.execute(
                mapOf("order_id" to orderId)
            ).subscribe(
                ConsumerAdapter<OrderDetailEntity> {
                    progress.value = false
                    // Only the first payment counts, and an order with no payments is treated as
                    // "CSH".
                    val paymentMethodCode = if (it.payments.isEmpty()){
                        "CSH"
                    } else {
                        it.payments[0].paymentMethodCode
                    }
                    // Example: a "PNP" order in "PREPARED" is shown as "CONFIRMED"; every other
                    // combination passes through unchanged.
                    val orderStatus =
                        if (it.orderTypes == "PNP" && it.orderStatus == "PREPARED") {
                            "CONFIRMED"
                        } else {
                            it.orderStatus
                        }
                    statusLiveData.value = OrderDetail().apply {
                        orderType = it.orderTypes
                        this.orderStatus = orderStatus
                        paymentType = paymentMethodCode
                        deliveryStatus = it.deliveryStatus
                        transferStatus = it.transferStatus
                        createdTime = TimeUtils.formatUnixTimeEnglish(it.createdTime, "dd MMM yyyy, HH:mm")
                        deliveryType = it.deliveryType
                    }
                    // Without delivery info, neither the URL nor the driver is emitted, so the
                    // activity keeps whatever it showed before.
                    it.deliveryInfo?.run {
                        liveTrackingUrl.value = liveTrackingURL
                        driverLiveData.value = DriverInfo(driverName, driverPhoto, phoneNumber = phoneNumber, deliveryType = it.deliveryType)
                    }
                },
                object : ErrorConsumer() {
                    override fun onError(exception: KFCHttpException) {
                        progress.value = false
                        // handleException converts the HTTP failure into a Resource, which the
                        // callback posts to errors for the UI.
                        exception.handleException<Resource<Any>>({ res -> errors.value = res })
                    }
                }
            )
        )
    }
}
