/*
 * Loads order details by passing the whole argument map to OrderApi.getOrderDetail, not to
 * getOrderReceipt as GetOrderDetailsUseCase does.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import io.reactivex.Single

/**
 * Use case for getting order details
 */
class GetOrderDetailUseCase(private val repository: OrderApi) : SingleUseCase<OrderDetailEntity>() {

    override fun build(data: Map<String, Any?>): Single<OrderDetailEntity> = repository.getOrderDetail(data)
}
