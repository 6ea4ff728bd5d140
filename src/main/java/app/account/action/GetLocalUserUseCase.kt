package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.LocalUserEntity
import gf.u_2

class GetLocalUserUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<LocalUserEntity>() {

    /**
     * Ignores data; returns the repository's LocalUserEntity stream without mapping.
     */
    override fun build(data: Map<String, Any?>): u_2<LocalUserEntity> =
        accountRepository.getLocalUser()
}
