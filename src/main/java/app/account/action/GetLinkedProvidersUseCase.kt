/*
 * Wraps the repository's list of Firebase UserInfo entries as a SingleUseCase, so callers run it
 * through the same base class as the other account actions.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.google.firebase.auth.UserInfo
import io.reactivex.Single

class GetLinkedProvidersUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<List<UserInfo>>() {

    /**
     * Ignores data; the UserInfo list comes straight from getLinkedProviders.
     */
    override fun build(data: Map<String, Any?>): Single<List<UserInfo>> =
        accountRepository.getLinkedProviders()
}
