package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class CheckPendingActionUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    /**
     * Ignores data; the Boolean is whatever isRegistered reports.
     */
    override fun build(data: Map<String, Any?>): u_2<Boolean> =
        accountRepository.isRegistered()
}
