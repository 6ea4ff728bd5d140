package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.google.firebase.auth.c_2
import com.google.firebase.auth.g_2
import gf.u_2

class LinkCredentialUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): u_2<Boolean> {
        // "google.com" is checked first, so a map holding both keys reauthenticates with that
        // token.
        return when {
            data.containsKey("google.com") -> {
                val token = data["google.com"] as String
                val credential = g_2.a(token, null)
                accountRepository.reauthenticate(credential)
            }
            // With neither key, no repository call is made and the result is false.
            data.containsKey("facebook.com") -> {
                val token = data["facebook.com"] as String
                val credential = c_2.a(token)
                accountRepository.reauthenticate(credential)
            }
            else -> u_2.c { emitter -> emitter.onSuccess(false) }
        }
    }
}
