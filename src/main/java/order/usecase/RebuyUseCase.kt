/*
 * Rebuys a past order: the token and RebuyRequest go straight to OrderApi.rebuyOrder, and the
 * Single is composed with SchedulerTransformer before it is returned.
 */
package order.usecase

import app.order.OrderApi
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.domain.order.entity.RebuyEntity
import io.reactivex.Single

class RebuyUseCase(private val repository: OrderApi) {

    fun rebuy(token: String, body: RebuyRequest): Single<RebuyEntity> =
            repository.rebuyOrder(token, body).compose(SchedulerTransformer())
}
