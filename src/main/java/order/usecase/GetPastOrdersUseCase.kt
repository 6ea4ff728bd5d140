/*
 * Returns recent orders as an OrderHistoryEntity by forwarding the argument map unchanged to
 * OrderApi.getRecentOrders.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.OrderHistoryEntity
import io.reactivex.Single

class GetPastOrdersUseCase(private val repository: OrderApi) : SingleUseCase<OrderHistoryEntity>() {

    override fun build(data: Map<String, Any?>): Single<OrderHistoryEntity> = repository.getRecentOrders(data)
}
