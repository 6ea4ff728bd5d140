/*
 * Turns a loyalty balance response into a UserLoyaltyEntity, keeping raw values and also building
 * formatted strings for display. Only a response whose code is the string "200" and whose data is
 * present fills the entity; any other response yields a freshly constructed entity left at its
 * defaults.
 */
package app.loyalty2

import com.cymero.mobile.data.loyalty.entity.LoyaltyBalanceResponse
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.extension.formatInteger
import com.cymero.mobile.utils.TimeUtils
import request.RequestMapper

object LoyaltyMapper : RequestMapper<LoyaltyBalanceResponse, UserLoyaltyEntity>() {
    override fun doMap(oldItem: LoyaltyBalanceResponse): UserLoyaltyEntity {
        val newItem = UserLoyaltyEntity()
        if (oldItem.code == "200") {
            oldItem.data?.let {
                newItem.expirationDate = it.pointsWillExpire?.expirationDate ?: 0
                newItem.totalWillExpired = it.pointsWillExpire?.totalWillExpired.formatInteger()
                newItem.rowVersion = it.rowVersion
                newItem.totalBalance = it.totalBalance
                newItem.monthlyIssuedPoints = it.monthlyIssuedPoints.formatInteger()
                newItem.dailyIssuedPoints = it.dailyIssuedPoints.formatInteger()
                newItem.monthlyIssuedLimit = it.monthlyIssuedLimit.formatInteger()
                newItem.dailyIssueLimit = it.dailyIssueLimit.formatInteger()
                newItem.totalBalanceStr = it.totalBalance.formatInteger()
                // Uses the same 0 fallback as expirationDate, so a missing expiry is still
                // formatted rather than skipped.
                newItem.expiredDate = TimeUtils.formatUnixTime((it.pointsWillExpire?.expirationDate) ?: 0, "dd MMM yy")
            }
        }
        return newItem
    }
}
