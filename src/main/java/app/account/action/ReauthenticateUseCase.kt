package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.google.firebase.auth.c_2
import com.google.firebase.auth.g_2
import gf.u_2

class ReauthenticateUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): u_2<Boolean> {
        // Only the presence of "google.com" is tested; any other map takes the "facebook.com"
        // branch, whose cast throws if that key is absent too.
        if (data.containsKey("google.com")) {
            val token = data["google.com"] as String
            val credential = g_2.a(token, null)
            return this.accountRepository.linkCredential(credential)
        } else {
            val token = data["facebook.com"] as String
            val credential = c_2.a(token)
            return this.accountRepository.linkCredential(credential)
        }

    }
}
