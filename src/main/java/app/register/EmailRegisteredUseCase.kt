/*
 * Emits whether an email is already registered, as answered by the account repository.
 */
package app.register

import io.reactivex.Single
import app.usecase.base.SingleUseCase
import app.register.repository.AccountRepository

class EmailRegisteredUseCase(private val repository: AccountRepository) : SingleUseCase<Boolean>() {
    public override fun build(data: Map<String, Any?>): Single<Boolean> {
        // A missing or non-String entry makes this cast throw.
        val email: String = data.get("REGISTER_EMAIL") as String
        return repository.isEmailRegistered(email)
    }
}
