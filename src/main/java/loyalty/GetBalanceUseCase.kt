package loyalty

import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import io.reactivex.Single
import repository.LoyaltyRepository

class GetBalanceUseCase(private val repository: LoyaltyRepository) :
    SingleUseCase<UserLoyaltyEntity>() {
    /**
     * Ignores data; the balance is fetched anew through fetchLoyalty.
     */
    override fun build(data: Map<String, Any?>): Single<UserLoyaltyEntity> =
        repository.fetchLoyalty()
}
