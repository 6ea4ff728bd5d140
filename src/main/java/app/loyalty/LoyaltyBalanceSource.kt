/*
 * Contract for loading the user's loyalty balance as a single-value stream.
 */
package app.loyalty

import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import io.reactivex.Single

interface LoyaltyBalanceSource {
    fun fetchBalance(): Single<UserLoyaltyEntity>
}
