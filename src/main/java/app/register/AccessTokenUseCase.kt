/*
 * Emits the access token from the account repository; the input map passed to build is ignored.
 */
package app.register

import io.reactivex.Single
import app.usecase.base.SingleUseCase
import app.register.repository.AccountRepository

class AccessTokenUseCase(private val repository: AccountRepository) : SingleUseCase<String>() {
    public override fun build(data: Map<String, Any?>): Single<String> {
        return repository.getAccessToken()
    }
}
