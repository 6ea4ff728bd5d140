package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class CheckEmailStatusUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    /**
     * Ignores data; the answer comes entirely from checkPermissions.
     */
    override fun build(data: Map<String, Any?>): u_2<Boolean> =
        accountRepository.checkPermissions()
}
