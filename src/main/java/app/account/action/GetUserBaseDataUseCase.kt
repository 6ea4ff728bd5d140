/*
 * Ignores the data map and returns the repository's getBaseData Single of UserBaseDataEntity
 * unchanged, through the SingleUseCase base.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import io.reactivex.Single

class GetUserBaseDataUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<UserBaseDataEntity>() {

    override fun build(data: Map<String, Any?>): Single<UserBaseDataEntity> =
        accountRepository.getBaseData()
}
