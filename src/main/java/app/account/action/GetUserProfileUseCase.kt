/*
 * Ignores the data map and returns one UserProfileEntity from getUserProfile;
 * ObserveUserProfileUseCase gives the streaming form.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import io.reactivex.Single

class GetUserProfileUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<UserProfileEntity>() {

    override fun build(data: Map<String, Any?>): Single<UserProfileEntity> =
        accountRepository.getUserProfile()
}
