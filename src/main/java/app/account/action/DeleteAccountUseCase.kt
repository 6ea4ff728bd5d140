package app.account.action

import app.account.AccountRepository
import app.usecase.base.CompletableUseCase
import gf.a_2

/**
 * Ignores data; the repository call takes no arguments.
 */
class DeleteAccountUseCase(private val accountRepository: AccountRepository) :
    CompletableUseCase() {

    override fun build(data: Map<String, Any?>): a_2 =
        accountRepository.deleteAccount()
}
