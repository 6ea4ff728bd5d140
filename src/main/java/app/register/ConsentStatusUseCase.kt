/*
 * Emits the consent status from the account repository, handing it the whole input map that build
 * receives.
 */
package app.register

import io.reactivex.Single
import app.usecase.base.SingleUseCase
import app.register.repository.AccountRepository

class ConsentStatusUseCase(private val repository: AccountRepository) : SingleUseCase<Boolean>() {
    public override fun build(data: Map<String, Any?>): Single<Boolean> {
        return repository.getConsentStatus(data)
    }
}
