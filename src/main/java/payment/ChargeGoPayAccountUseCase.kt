package payment

import app.payment.GoPayRepository
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import io.reactivex.Single

class ChargeGoPayAccountUseCase(private val repository: GoPayRepository) {
    /**
     * Charges the linked account for one placed order; SchedulerTransformer is applied here.
     */
    fun execute(token: String, request: ChargeGoPayAccountRequest): Single<ChargeGoPayAccountEntity> =
        repository.chargeGoPayAccount(token, request).compose(SchedulerTransformer())
}
