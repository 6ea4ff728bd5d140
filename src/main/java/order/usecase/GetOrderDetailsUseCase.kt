/*
 * Yields an OrderDetailEntity from OrderApi.getOrderReceipt, forwarding the argument map
 * untouched; the receipt call, not getOrderDetail, supplies the result.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import io.reactivex.Single

class GetOrderDetailsUseCase(private val repository: OrderApi) : SingleUseCase<OrderDetailEntity>() {

    override fun build(data: Map<String, Any?>): Single<OrderDetailEntity> = repository.getOrderReceipt(data)
}
