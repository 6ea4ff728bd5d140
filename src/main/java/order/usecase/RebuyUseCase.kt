package order.usecase

import app.order.OrderApi
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.order.entity.RebuyRequest
import com.cymero.mobile.domain.order.entity.RebuyEntity
import io.reactivex.Single as u_2

class RebuyUseCase(private val repository: OrderApi) {

    /**
     * Takes a typed token and body; SchedulerTransformer is applied here, not by a base class.
     */
    fun rebuy(token: String, body: RebuyRequest): u_2<RebuyEntity> =
            repository.rebuyOrder(token, body).compose(SchedulerTransformer())
}
