package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import gf.u_2

class GetUserBaseDataUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<UserBaseDataEntity>() {

    /**
     * Ignores data; returns getBaseData's stream without any mapping.
     */
    override fun build(data: Map<String, Any?>): u_2<UserBaseDataEntity> =
        accountRepository.getBaseData()
}
