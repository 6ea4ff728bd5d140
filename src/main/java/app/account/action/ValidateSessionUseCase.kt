package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class ValidateSessionUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): u_2<Boolean> {
        // The session value must be a String; it is passed to resetPassword.
        val session = data["KFC_SESSION"] as String

        return accountRepository.resetPassword(session)
    }
}
