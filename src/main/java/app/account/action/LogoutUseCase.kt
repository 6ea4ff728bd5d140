/*
 * Ignores the data map; completion or error comes straight from the repository's logout
 * Completable.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.CompletableUseCase
import io.reactivex.Completable

class LogoutUseCase(private val repository: AccountRepository) :
    CompletableUseCase() {

    override fun build(data: Map<String, Any?>): Completable =
        repository.logout()
}
