package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import kotlin.Unit

class GetCustomerInfoUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Unit>() {

    /**
     * Ignores data; the Unit result comes straight from getSessionInfo.
     */
    override fun build(data: Map<String, Any?>): Single<Unit> =
        accountRepository.getSessionInfo()
}
