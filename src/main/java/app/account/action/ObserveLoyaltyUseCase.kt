/*
 * Ignores the data map and streams each UserLoyaltyEntity the repository's observeLoyalty emits,
 * unlike the one-shot Single use cases beside it.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.ObservableUseCase
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import io.reactivex.Observable

class ObserveLoyaltyUseCase(private val accountRepository: AccountRepository) :
    ObservableUseCase<UserLoyaltyEntity>() {

    override fun build(data: Map<String, Any?>): Observable<UserLoyaltyEntity> =
        accountRepository.observeLoyalty()
}
