package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.google.firebase.auth.l_2
import gf.u_2

class GetLinkedProvidersUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<List<l_2>>() {

    /**
     * Ignores data; the l_2 list comes straight from getLinkedProviders.
     */
    override fun build(data: Map<String, Any?>): u_2<List<l_2>> =
        accountRepository.getLinkedProviders()
}
