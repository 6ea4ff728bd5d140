package order.usecase

import app.order.OrderApi
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import io.reactivex.Single

class ConsultOrderUseCase(private val orderRepository: OrderApi) {

    /**
     * Takes the same request type as CalculateOrderUseCase but calls submitOrder, with
     * SchedulerTransformer applied here.
     */
    fun consultOrder(token: String, body: ReviewOrderRequestData): Single<OrderResultEntity> =
        orderRepository.submitOrder(token, body).compose(SchedulerTransformer())
}
