package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import io.reactivex.Single

/**
 * Use case for getting all payment methods available for user
 */
class GetPaymentMethodsUseCase(private val repository: OrderApi) : SingleUseCase<List<PaymentMethodEntity>>() {

    /**
     * The map is forwarded unchanged, and an empty list is returned as the repository gives it.
     */
    override fun build(data: Map<String, Any?>): Single<List<PaymentMethodEntity>> = repository.getPaymentMethods(data)
}
