/*
 * Ignores the data map; completion or error comes straight from the repository's deleteAccount
 * Completable.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable

class DeleteAccountUseCase(private val accountRepository: AccountRepository) :
    CompletableUseCase() {

    override fun build(data: Map<String, Any?>): Completable =
        accountRepository.deleteAccount()
}
