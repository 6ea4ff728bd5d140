/*
 * Carries a customer's stamp progress and cycle end for one promotion, with a title and
 * description in three variants. The companion object defines the strings that stampStatus is
 * compared against.
 */
package com.cymero.mobile.domain.account.entity

class CustomerTransactionEntity(
    var currentStamp: Int = 0,
    var maximumStamp: Int = 0,
    var remainingStamp: Int = 0,
    var endDateCycle: String = "",
    var stampStatus: String = "",
    var promotionId: String = "",
    var title: String = "",
    var titleEng: String = "",
    var titleID: String = "",
    var description: String = "0",
    var descriptionEng: String = "0",
    var descriptionId: String = "0"
) {

    /**
     * Leaves out promotionId, title and description, so its output shows only the other fields.
     */
    override fun toString(): String {
        return "currentStamp-> $currentStamp, maximumStamp-> $maximumStamp, remainingStamp-> $remainingStamp, " +
            "endDateCycle-> $endDateCycle, stampStatus-> $stampStatus, " +
            "titleEng-> $titleEng, titleID-> $titleID, descriptionEng-> $descriptionEng, descriptionId-> $descriptionId"
    }

    companion object {
        const val STATUS_VOUCHER_AVAILABLE = "VOUCHERS_AVAILABLE"
        const val STATUS_VOUCHER_AVAILABLE_AND_RESET_CYCLE = "VOUCHERS_AVAILABLE_AND_RESET_CYCLE"
        const val STATUS_NO_VOUCHER = "NO_VOUCHERS"
        const val STATUS_DISABLE = "DISABLE"
    }
}
