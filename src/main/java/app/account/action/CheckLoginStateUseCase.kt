package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class CheckLoginStateUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    /**
     * Ignores data; the Boolean is whatever isEmailVerified reports.
     */
    override fun build(data: Map<String, Any?>): u_2<Boolean> =
        accountRepository.isEmailVerified()
}
