/*
 * Reads the FCM_TOKEN string from the data map and passes it to the repository's
 * getVerificationStatus, returning its Unit Single; a missing token makes the cast throw.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single
import kotlin.Unit

class RegisterFcmTokenUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Unit>() {

    override fun build(data: Map<String, Any?>): Single<Unit> =
        accountRepository.getVerificationStatus(data["FCM_TOKEN"] as String)
}
