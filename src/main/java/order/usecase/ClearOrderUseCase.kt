/*
 * Clears the cached order through OrderApi.clearOrderCache; the argument map passed to build is
 * ignored.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable

class ClearOrderUseCase(private val orderRepository: OrderApi) : CompletableUseCase() {

    override fun build(data: Map<String, Any?>): Completable = orderRepository.clearOrderCache()
}
