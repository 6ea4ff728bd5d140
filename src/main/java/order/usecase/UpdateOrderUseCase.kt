package order.usecase

import app.order.OrderApi
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable as a_2

class UpdateOrderUseCase(private val repository: OrderApi) : CompletableUseCase() {

    /**
     * This update only applies a promo code; the map goes to applyPromoCode.
     */
    override fun build(data: Map<String, Any?>): a_2 = repository.applyPromoCode(data)
}
