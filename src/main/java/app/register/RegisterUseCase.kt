/*
 * Submits a registration to the account repository with the request and token read from the input
 * map.
 */
package app.register

import com.cymero.mobile.data.register.entity.RegisterRequest
import com.cymero.mobile.domain.register.entity.RegisterEntity
import io.reactivex.Single
import app.usecase.base.SingleUseCase
import app.register.repository.AccountRepository

class RegisterUseCase(private val repository: AccountRepository) : SingleUseCase<RegisterEntity>() {
    public override fun build(data: Map<String, Any?>): Single<RegisterEntity> {
        // Either cast throws on a missing or mistyped entry, before any repository call.
        val request: RegisterRequest = data.get("REGISTER_REQUEST") as RegisterRequest
        val token: String = data.get("REGISTER_TOKEN") as String
        return repository.register(request, token)
    }
}
