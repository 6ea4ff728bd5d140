package repository

import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import io.reactivex.Single

/**
 * The user's loyalty balance, either as last stored on the device or fetched anew.
 */
interface LoyaltyRepository {

    fun loadCachedLoyalty(): Single<UserLoyaltyEntity>

    fun fetchLoyalty(): Single<UserLoyaltyEntity>
}
