/*
 * Reads the authorization token and the google.com token from the data map and passes both to the
 * repository's linkAccount, returning its Boolean.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class LinkGoogleUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // Either cast throws in build if its key is missing or not a String.
        val userToken = data["Authorization"] as String
        val googleToken = data["google.com"] as String

        return accountRepository.linkAccount(userToken, googleToken)
    }
}
