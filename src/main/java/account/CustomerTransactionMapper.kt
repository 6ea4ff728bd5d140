/*
 * Converts a customer transaction response into a stamp-card entity. Missing counts default to
 * zero, the remaining stamp count is derived from them, and a cycle status string is chosen from
 * the target, the actual count and the voucher user id.
 */
package account

import com.cymero.mobile.data.account.entity.CustomerTransactionResponse
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import request.RequestMapper

object CustomerTransactionMapper :
    RequestMapper<CustomerTransactionResponse, CustomerTransactionEntity>() {
    override fun doMap(oldItem: CustomerTransactionResponse): CustomerTransactionEntity {
        val actual = oldItem.data.actual ?: 0
        val target = oldItem.data.target ?: 0
        // This value can go negative when actual exceeds target: actual 12 and target 10 give -2.
        val remaining = target - actual
        val endDateOfCycle = oldItem.data.endDateOfCycle.orEmpty()
        val voucherUserId = oldItem.data.voucherUserId

        // The branches are checked in order, so a zero target always gives DISABLE. With target
        // 10, actual 4 and no voucher user id the result is NO_VOUCHERS; actual 10, or a non-empty
        // id, gives VOUCHERS_AVAILABLE_AND_RESET_CYCLE.
        val cycleStatus = when {
            target == 0 -> "DISABLE"
            voucherUserId.isNullOrEmpty() && actual != target -> "NO_VOUCHERS"
            else -> "VOUCHERS_AVAILABLE_AND_RESET_CYCLE"
        }

        return CustomerTransactionEntity(
            currentStamp = actual,
            maximumStamp = target,
            remainingStamp = remaining,
            endDateCycle = endDateOfCycle,
            stampStatus = cycleStatus,
            titleEng = oldItem.data.titleEN.orEmpty(),
            titleID = oldItem.data.titleID.orEmpty(),
            descriptionEng = oldItem.data.descriptionEN.orEmpty(),
            descriptionId = oldItem.data.descriptionID.orEmpty()
        )
    }
}
