/*
 * Ignores the data map and returns the Boolean Single from the repository's isRegistered call
 * unchanged.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class CheckPendingActionUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> =
        accountRepository.isRegistered()
}
