/*
 * Serves loyalty data two ways: a cached snapshot rebuilt from stored preferences, or a fresh
 * result from the balance source. The two paths are independent, and this class never writes
 * fetched values back into the preferences.
 */
package loyalty

import app.loyalty.LoyaltyBalanceSource
import app.preferences.AppPreferences
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import io.reactivex.Single
import repository.LoyaltyRepository

class LoyaltyRepositoryImpl(
    private val api: LoyaltyBalanceSource,
    private val sharedPrefs: AppPreferences
) : LoyaltyRepository {

    /**
     * Reads the preferences when this method is called, not when the Single is subscribed, and
     * then wraps them in a Single that emits that snapshot.
     */
    override fun loadCachedLoyalty(): Single<UserLoyaltyEntity> {
        return Single.just(
            UserLoyaltyEntity(
                totalBalanceStr = sharedPrefs.loyaltyTotalBalance,
                totalWillExpired = sharedPrefs.loyaltyWillExpire,
                expiredDate = sharedPrefs.loyaltyExpireDate,
                monthlyIssuedPoints = sharedPrefs.loyaltyMonthlyPoints,
                monthlyIssuedLimit = sharedPrefs.loyaltyMonthlyLimit,
                dailyIssuedPoints = sharedPrefs.loyaltyDailyPoints,
                dailyIssueLimit = sharedPrefs.loyaltyDailyLimit

            )
        )
    }

    override fun fetchLoyalty(): Single<UserLoyaltyEntity> {
        return api.fetchBalance()
    }

}
