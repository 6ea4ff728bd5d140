/*
 * Turns the streams of three listener use cases into one-shot UI events. Each subscribe method
 * sends a payload map holding a REMOVE_LISTENER flag and, for the delivery and detail listeners,
 * the order id. It then adds the subscription to the base class's disposables. The delivery stream
 * maps type strings to tracking-start or cancel events, and the detail stream fires on every
 * emission. The history stream is debounced and fires only on true values.
 */
package com.cymero.mobile.presentation.order.history

import com.cymero.mobile.presentation.common.SingleEventLiveData
import com.cymero.mobile.presentation.common.base.BaseViewModel
import java.util.concurrent.TimeUnit
import order.usecase.OrderListenerUseCase
import order.usecase.RemoveListenersUseCase
import order.usecase.ToggleOrderListenerUseCase

class OrderListenerViewModel(
    private val orderHistoryStatusListenerUseCase: RemoveListenersUseCase,
    private val orderDetailStatusListenerUseCase: ToggleOrderListenerUseCase,
    private val orderDeliveryStatusListenerUseCase: OrderListenerUseCase
) : BaseViewModel() {

    /**
     * Each event carries only the Singleton marker, so observers react to the fact of an update
     * and not to any data.
     */
    val historyUpdateEvent: SingleEventLiveData<SingleEventLiveData.Singleton> = SingleEventLiveData()
    val detailUpdateEvent: SingleEventLiveData<SingleEventLiveData.Singleton> = SingleEventLiveData()
    val trackingStartEvent: SingleEventLiveData<SingleEventLiveData.Singleton> = SingleEventLiveData()
    val deliveryCancelEvent: SingleEventLiveData<SingleEventLiveData.Singleton> = SingleEventLiveData()


    /**
     * With removeListener true the same path runs and the stream is subscribed to again; only the
     * flag in the payload differs.
     */
    fun subscribeDeliveryStatus(orderId: String, removeListener: Boolean = false) {
        val payload = mapOf("LISTENER_ORDERID" to orderId, "REMOVE_LISTENER" to removeListener)

        // Type strings other than START_TRACKING and DELIVERY_CANCEL are ignored.
        orderDeliveryStatusListenerUseCase
            .execute(payload)
            .subscribe { type ->
                when (type) {
                    "START_TRACKING" -> trackingStartEvent.setValueSafely(SingleEventLiveData.Singleton)
                    "DELIVERY_CANCEL" -> deliveryCancelEvent.setValueSafely(SingleEventLiveData.Singleton)
                }
            }.let(::addDisposable)

    }

    fun subscribeOrderDetailStatus(orderId: String, removeListener: Boolean = false) {
        val payload = mapOf("LISTENER_ORDERID" to orderId, "REMOVE_LISTENER" to removeListener)

        orderDetailStatusListenerUseCase
            .execute(payload)
            .subscribe {
                // Fires on any emission without looking at its value.
                this.detailUpdateEvent.setValueSafely(SingleEventLiveData.Singleton)
            }.let(::addDisposable)
    }

    fun subscribeOrderHistoryStatus(removeListener: Boolean = false) {
        val payload = mapOf("REMOVE_LISTENER" to removeListener)

        // Example: emissions at 0, 0.4 and 0.8 seconds produce a single value one second after the
        // last one, at 1.8 seconds.
        orderHistoryStatusListenerUseCase
            .execute(payload)
            .debounce(1L, TimeUnit.SECONDS)
            .subscribe { isUpdate ->
                if (isUpdate) {
                    this.historyUpdateEvent.setValueSafely(SingleEventLiveData.Singleton)
                }
            }.let(::addDisposable)
    }

}
