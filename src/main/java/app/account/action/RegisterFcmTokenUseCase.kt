package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2
import tf.s_2

class RegisterFcmTokenUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<s_2>() {

    /**
     * "FCM_TOKEN" must hold a String; the cast runs before getVerificationStatus is called.
     */
    override fun build(data: Map<String, Any?>): u_2<s_2> =
        accountRepository.getVerificationStatus(data["FCM_TOKEN"] as String)
}
