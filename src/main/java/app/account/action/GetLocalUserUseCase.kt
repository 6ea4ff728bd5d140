/*
 * Ignores the data map and hands back the repository's getLocalUser Single of LocalUserEntity
 * unchanged, through the SingleUseCase base.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.LocalUserEntity
import io.reactivex.Single

class GetLocalUserUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<LocalUserEntity>() {

    override fun build(data: Map<String, Any?>): Single<LocalUserEntity> =
        accountRepository.getLocalUser()
}
