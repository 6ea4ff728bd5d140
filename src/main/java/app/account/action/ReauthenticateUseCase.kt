/*
 * Builds a Firebase auth credential from the Google or Facebook token in the data map and passes
 * it to the repository's linkCredential, returning its Boolean.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.Single

class ReauthenticateUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // Any map without google.com takes the Facebook branch, so a map with neither key fails
        // the String cast on null inside build.
        if (data.containsKey("google.com")) {
            val token = data["google.com"] as String
            // The Google token is used as the ID token, with a null access token.
            val credential = GoogleAuthProvider.getCredential(token, null)
            return this.accountRepository.linkCredential(credential)
        } else {
            val token = data["facebook.com"] as String
            val credential = FacebookAuthProvider.getCredential(token)
            return this.accountRepository.linkCredential(credential)
        }

    }
}
