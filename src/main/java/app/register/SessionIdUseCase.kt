/*
 * Emits the session id from the account repository; the input map passed to build is ignored.
 */
package app.register

import io.reactivex.Single
import app.usecase.base.SingleUseCase
import app.register.repository.AccountRepository

class SessionIdUseCase(private val repository: AccountRepository) : SingleUseCase<String>() {
    public override fun build(data: Map<String, Any?>): Single<String> {
        return repository.getSessionId()
    }
}
