/*
 * Ignores the data map and streams the Long values from the repository's observeUserId Observable
 * without changing them.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.ObservableUseCase
import io.reactivex.Observable

class GetTimestampUseCase(private val accountRepository: AccountRepository) :
    ObservableUseCase<Long>() {

    override fun build(data: Map<String, Any?>): Observable<Long> =
        accountRepository.observeUserId()
}
