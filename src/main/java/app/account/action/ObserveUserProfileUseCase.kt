/*
 * Ignores the data map and streams each UserProfileEntity from observeUserProfile, the continuous
 * counterpart of GetUserProfileUseCase's single read.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.ObservableUseCase
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import io.reactivex.Observable

class ObserveUserProfileUseCase(private val accountRepository: AccountRepository) :
    ObservableUseCase<UserProfileEntity>() {

    override fun build(data: Map<String, Any?>): Observable<UserProfileEntity> =
        accountRepository.observeUserProfile()
}
