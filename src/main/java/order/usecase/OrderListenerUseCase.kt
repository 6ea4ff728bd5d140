/*
 * Streams String values from OrderApi.getPaymentUrl for the order id under "LISTENER_ORDERID".
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable

class OrderListenerUseCase(private val repository: OrderApi) : ObservableUseCase<String>() {

    override fun build(data: Map<String, Any?>): Observable<String> {
        val id = data["LISTENER_ORDERID"] as String
        // A missing or non-Boolean "REMOVE_LISTENER" gives false; a map holding only the id passes
        // false.
        val enable = data["REMOVE_LISTENER"] as? Boolean ?: false
        return repository.getPaymentUrl(id, enable)
    }
}
