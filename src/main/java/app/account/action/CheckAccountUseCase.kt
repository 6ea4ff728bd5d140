package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class CheckAccountUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    /**
     * Forwards the full map to updateSettings without reading any key.
     */
    override fun build(data: Map<String, Any?>): u_2<Boolean> =
        accountRepository.updateSettings(data)
}
