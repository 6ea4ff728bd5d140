package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import gf.u_2

class GetUserProfileUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<UserProfileEntity>() {

    /**
     * Single read via getUserProfile; ObserveUserProfileUseCase uses the observable form.
     */
    override fun build(data: Map<String, Any?>): u_2<UserProfileEntity> =
        accountRepository.getUserProfile()
}
