package order.usecase

import app.order.OrderApi
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable

/**
 * Use case for clearing order menu item list
 */
class ClearCartUseCase(private val orderRepository: OrderApi) : CompletableUseCase() {

    /**
     * The argument map is ignored; any input leads to the same clearCart call.
     */
    override fun build(data: Map<String, Any?>): Completable = orderRepository.clearCart()
}
