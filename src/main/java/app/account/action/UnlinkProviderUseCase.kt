/*
 * Reads the Authorization string and passes it, with a provider id, to the repository's
 * verifyCredentials, returning its Boolean.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class UnlinkProviderUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        val credential = data["Authorization"] as String

        // Only the presence of google.com is checked, so any other map, even one with no provider
        // key, uses facebook.com.
        return if (data.containsKey("google.com")) {
            accountRepository.verifyCredentials("google.com", credential)
        } else {
            accountRepository.verifyCredentials("facebook.com", credential)
        }
    }
}
