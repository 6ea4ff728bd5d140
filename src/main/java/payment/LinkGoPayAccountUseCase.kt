package payment

import app.payment.GoPayRepository
import app.rx.SchedulerTransformer
import com.cymero.mobile.data.payment.entity.LinkGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import io.reactivex.Single

class LinkGoPayAccountUseCase(private val repository: GoPayRepository) {
    /**
     * Starts linking a GoPay account to the user's phone number; SchedulerTransformer is applied
     * here.
     */
    fun linkAccount(token: String, request: LinkGoPayAccountRequest): Single<LinkGoPayAccountEntity> =
        repository.linkGoPayAccount(token, request).compose(SchedulerTransformer())
}
