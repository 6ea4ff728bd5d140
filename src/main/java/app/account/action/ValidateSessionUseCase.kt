/*
 * Reads a session string from the data map and passes it to the repository's resetPassword,
 * returning its Boolean Single; the cast throws if it is absent.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class ValidateSessionUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        val session = data["KFC_SESSION"] as String

        return accountRepository.resetPassword(session)
    }
}
