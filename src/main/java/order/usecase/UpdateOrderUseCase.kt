/*
 * Applies a promo code by forwarding the argument map to OrderApi.applyPromoCode, completing
 * without a value.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable

class UpdateOrderUseCase(private val repository: OrderApi) : CompletableUseCase() {

    override fun build(data: Map<String, Any?>): Completable = repository.applyPromoCode(data)
}
