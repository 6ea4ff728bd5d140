/*
 * Emits Booleans from OrderApi.isOrderingEnabled, driven by the "REMOVE_LISTENER" flag in the
 * argument map.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable

class RemoveListenersUseCase(private val repository: OrderApi) : ObservableUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Observable<Boolean> {
        // Unlike the false fallback in OrderListenerUseCase, a missing or non-Boolean value throws
        // here.
        val remove = data["REMOVE_LISTENER"] as Boolean
        return repository.isOrderingEnabled(remove)
    }
}
