package loyalty

import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import io.reactivex.Single
import repository.LoyaltyRepository

class GetLocalLoyaltyUseCase(private val repository: LoyaltyRepository) :
    SingleUseCase<UserLoyaltyEntity>() {
    /**
     * Ignores data; the values are the ones last stored on the device.
     */
    override fun build(data: Map<String, Any?>): Single<UserLoyaltyEntity> =
        repository.loadCachedLoyalty()
}
