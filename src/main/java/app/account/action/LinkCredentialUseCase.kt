/*
 * Builds a Firebase auth credential from a Google or Facebook token in the data map and hands it
 * to the repository's reauthenticate, returning that Boolean Single.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.Single

class LinkCredentialUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // With neither provider key present, no repository call is made and the Single just emits
        // false.
        return when {
            // Google is checked first, so a map holding both keys uses the Google token, passed as
            // the ID token with a null access token.
            data.containsKey("google.com") -> {
                val token = data["google.com"] as String
                val credential = GoogleAuthProvider.getCredential(token, null)
                accountRepository.reauthenticate(credential)
            }
            data.containsKey("facebook.com") -> {
                val token = data["facebook.com"] as String
                // The Facebook credential is built from the token alone, as an access token.
                val credential = FacebookAuthProvider.getCredential(token)
                accountRepository.reauthenticate(credential)
            }
            else -> Single.create { emitter -> emitter.onSuccess(false) }
        }
    }
}
