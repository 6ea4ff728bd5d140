/*
 * Fetches order history by forwarding the whole argument map to OrderApi.getOrderHistory;
 * GetPastOrdersUseCase returns the same entity type via getRecentOrders.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import io.reactivex.Single

/**
 * Use case for getting list of orders
 */
class GetOrderHistoryUseCase(private val repository: OrderApi) : SingleUseCase<OrderHistoryEntity>() {

    override fun build(data: Map<String, Any?>): Single<OrderHistoryEntity> = repository.getOrderHistory(data)
}
