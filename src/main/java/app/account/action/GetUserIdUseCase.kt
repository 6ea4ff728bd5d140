/*
 * Ignores the data map and returns the String Single from the repository's getUserId unchanged.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetUserIdUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<String>() {

    override fun build(data: Map<String, Any?>): Single<String> =
        accountRepository.getUserId()
}
