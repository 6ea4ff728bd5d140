/*
 * Ignores the data map and returns the Boolean Single from the repository's checkPermissions
 * without transforming it.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class CheckEmailStatusUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> =
        accountRepository.checkPermissions()
}
