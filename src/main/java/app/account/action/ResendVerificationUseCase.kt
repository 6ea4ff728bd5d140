package app.account.action

import app.account.AccountRepository
import app.usecase.base.CompletableUseCase
import gf.a_2

class ResendVerificationUseCase(private val accountRepository: AccountRepository) :
    CompletableUseCase() {

    /**
     * Returns the repository's refreshToken stream as is; data is ignored.
     */
    override fun build(data: Map<String, Any?>): a_2 =
        accountRepository.refreshToken()
}
