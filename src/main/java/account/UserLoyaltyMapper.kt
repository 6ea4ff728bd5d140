/*
 * Maps stored loyalty info into a loyalty entity. Raw values such as balance, row version,
 * referral codes and token are copied as they are. Display strings are added alongside them:
 * integer-formatted point totals and the expiry formatted as day, short month and two-digit year.
 */
package account

import com.cymero.mobile.data.account.entity.LoyaltyInfoCollection
import com.cymero.mobile.domain.account.entity.UserLoyaltyEntity
import com.cymero.mobile.extension.formatInteger
import com.cymero.mobile.utils.TimeUtils
import request.RequestMapper

object UserLoyaltyMapper : RequestMapper<LoyaltyInfoCollection, UserLoyaltyEntity>() {
    override fun doMap(oldItem: LoyaltyInfoCollection): UserLoyaltyEntity {
        return UserLoyaltyEntity().apply {
            expirationDate = oldItem.pointsWillExpire.expirationDate
            totalWillExpired = oldItem.pointsWillExpire.totalWillExpired.formatInteger()
            rowVersion = oldItem.rowVersion
            totalBalance = oldItem.totalBalance
            referralCode = oldItem.referralCode
            referralCodeUsed = oldItem.referralCodeUsed
            token = oldItem.token
            monthlyIssuedPoints = oldItem.monthlyPoint.formatInteger()
            dailyIssuedPoints = oldItem.dailyPoint.formatInteger()
            // The totalBalance field keeps the raw number, while this one holds its formatted
            // string for display.
            totalBalanceStr = oldItem.totalBalance.formatInteger()
            // The same expiration value is stored raw in expirationDate and formatted here, read
            // by TimeUtils as unix time.
            expiredDate = TimeUtils.formatUnixTime(oldItem.pointsWillExpire.expirationDate, "dd MMM yy")
        }
    }
}
