/*
 * Passes the whole data map, unchanged, to the repository's updateSettings and returns its Boolean
 * Single as is.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class CheckAccountUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> =
        accountRepository.updateSettings(data)
}
