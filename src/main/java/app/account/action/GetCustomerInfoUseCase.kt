package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2
import tf.s_2

class GetCustomerInfoUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<s_2>() {

    /**
     * Ignores data; the s_2 result comes straight from getSessionInfo.
     */
    override fun build(data: Map<String, Any?>): u_2<s_2> =
        accountRepository.getSessionInfo()
}
