/*
 * Runs an order calculation by passing the token and review request straight to
 * OrderApi.calculateOrder and composing the resulting Single with SchedulerTransformer before
 * returning it.
 */
package order.usecase

import app.order.OrderApi
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import io.reactivex.Single

class CalculateOrderUseCase(private val repository: OrderApi) {

    fun calculateOrder(token: String, body: ReviewOrderRequestData): Single<CalculateOrderEntity> =
        repository.calculateOrder(token, body).compose(SchedulerTransformer())
}
