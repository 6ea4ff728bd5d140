/*
 * Checks payment validity by forwarding the argument map to OrderApi.isPaymentValid, returning its
 * Boolean Single.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class ValidateOrderUseCase(private val repository: OrderApi) : SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> = repository.isPaymentValid(data)
}
