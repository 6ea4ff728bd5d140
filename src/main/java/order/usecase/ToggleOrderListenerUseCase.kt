/*
 * Emits the Booleans of OrderApi.isOrderEligible for the order id under "LISTENER_ORDERID" and a
 * flag under "REMOVE_LISTENER".
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable

class ToggleOrderListenerUseCase(private val repository: OrderApi) : ObservableUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Observable<Boolean> {
        val orderId = data["LISTENER_ORDERID"] as String
        // An absent or non-Boolean flag defaults to false.
        val isEnabled = data["REMOVE_LISTENER"] as? Boolean ?: false
        return repository.isOrderEligible(orderId, isEnabled)
    }
}
