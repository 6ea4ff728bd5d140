package payment

import app.payment.GoPayRepository
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import io.reactivex.Single

class GoPayAccountUseCase(private val repository: GoPayRepository) {
    /**
     * Takes the user token and the linked account's request; SchedulerTransformer is applied here.
     */
    fun getAccount(token: String, request: GetGoPayAccountRequest): Single<GetGoPayAccountEntity> =
        repository.getGoPayAccount(token, request).compose(SchedulerTransformer())
}
