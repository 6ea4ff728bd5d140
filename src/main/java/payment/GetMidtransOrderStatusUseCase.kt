package payment

import app.payment.GoPayRepository
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusRequest
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import io.reactivex.Single

class GetMidtransOrderStatusUseCase(private val repository: GoPayRepository) {
    /**
     * Takes the user token and the order's request; SchedulerTransformer is applied here.
     */
    fun fetch(token: String, request: GetMidtransOrderStatusRequest): Single<MidtransOrderStatusEntity> =
        repository.getMidtransOrderStatus(token, request).compose(SchedulerTransformer())
}
