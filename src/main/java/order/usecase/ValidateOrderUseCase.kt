package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import io.reactivex.Single as u_2

class ValidateOrderUseCase(private val repository: OrderApi) : SingleUseCase<Boolean>() {

    /**
     * No keys are read here; the map goes to isPaymentValid unchanged.
     */
    override fun build(data: Map<String, Any?>): u_2<Boolean> = repository.isPaymentValid(data)
}
