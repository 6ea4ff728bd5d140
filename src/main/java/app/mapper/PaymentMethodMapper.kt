/*
 * Converts the payment method response into one flat list split into three sections, always in the
 * fixed order "Pay by", "E-Wallet / E-Money", "Cash". A section that has methods starts with a
 * viewType 2 entry from buildCashOption, followed by one viewType 1 entry for each method. Each
 * method's code selects its title, icon and instruction resources. Methods whose paymentGroup
 * matches none of the three strings are left out of the result.
 */
package app.mapper

import com.cymero.mobile.R
import com.cymero.mobile.data.order.entity.PaymentMethodData
import com.cymero.mobile.data.order.entity.PaymentMethodResponse
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodInstructionsEntity
import com.cymero.mobile.extension.formatPriceWithPrefix
import request.RequestMapper

object PaymentMethodMapper: RequestMapper<PaymentMethodResponse, List<PaymentMethodEntity>>() {

    private fun PaymentMethodData.toPaymentMethodEntity(): PaymentMethodEntity {
        // "QRO" and "QMA" share the same title, and any code not listed gets a resource id of 0.
        val title = when (code) {
            "GPY" -> R.string.payment_method_gopay
            "DBO" -> R.string.payment_method_debit_card
            "CDO" -> R.string.payment_method_credit_or_debit_card
            "QRO" -> R.string.payment_method_qris
            "DNA" -> R.string.payment_method_dana
            "QMA" -> R.string.payment_method_qris
            "CSH" -> R.string.payment_method_cash
            else -> 0
        }

        val formattedBalance = remainingBalance.formatPriceWithPrefix()
        val bindedPhone = channelUserId ?: ""

        // This local isActive hides the property of the same name, which is why isActiveData uses
        // this.isActive.
        val isActive = listOf(
                                "QRO", // qris
                                "QMA",  // qris
                                "CDO",
                                "DBO"
                                ).contains(code)

        // The four listed codes are always "binded". Other codes take paymentMethodStatus, or
        // "not_binded" when it is null.
        val bindedStatus = if(isActive) "binded" else paymentMethodStatus ?: "not_binded"
        // A null currency defaults to "IDR".
        val currency = balanceCurrency ?: "IDR"
        val isActiveData = this.isActive ?: false
        val clientKeyData = clientKey ?: ""
        val merchantIDData = merchantID ?: ""
        val paymentGroupData = paymentGroup ?: ""

        val icon = when (code) {
            "GPY" -> R.drawable.ic_payment_logo_gopay
            "DBO" -> R.drawable.ic_payment_method_card
            "CDO" -> R.drawable.ic_payment_method_card
            "QRO" -> R.drawable.ic_qris
            "DNA" -> R.drawable.ic_dana_logo_typography_2
            "QMA" -> R.drawable.ic_qris
            "CSH" -> R.drawable.ic_payment_method_cash
            else -> 0
        }

        val paymentMethodName = paymentMethod ?: ""
        // The payment code, not a note, is what fills the entity's code field.
        val paymentMethodNotes = code ?: ""

        // Only the QRIS and card codes carry instructions, and every other code gets null.
        val instructionData = when (code) {
            "QRO", "QMA" -> PaymentMethodInstructionsEntity(
                title = R.string.title_payment_method_instructions_qris,
                instructions = R.array.payment_method_instructions_qris,
            )
            "DBO" -> PaymentMethodInstructionsEntity(
                title = R.string.title_payment_method_instructions_debit_card,
                instructions = R.array.payment_method_instructions_debit_card,
            )
            "CDO" -> PaymentMethodInstructionsEntity(
                title = R.string.title_payment_method_instructions_credit_card,
                instructions = R.array.payment_method_instructions_credit_card,
            )
            else -> null
        }

        return PaymentMethodEntity(
            nameRes = title,
            code = paymentMethodNotes,
            viewType = 1,
            logo = icon,
            methodType = paymentMethodName,
            balance = formattedBalance,
            isAvailable = isActiveData,
            accountId = bindedPhone,
            bindStatus = bindedStatus,
            balanceCurrency = currency,
            clientKey = clientKeyData,
            merchantID = merchantIDData,
            paymentInstructions = instructionData,
            paymentGroup = paymentGroupData
        )
    }

    /**
     * methodType is "CASH" only for the "Cash" group. Every field not named here takes the
     * PaymentMethodEntity defaults.
     */
    private fun buildCashOption(group: String): PaymentMethodEntity {

        return PaymentMethodEntity(
            viewType = 2,
            methodType = if (group == "Cash") "CASH" else "",
            paymentGroup = group
        )

    }


    private fun buildPaymentGroup(
        group: String,
        source: List<PaymentMethodData>
    ): List<PaymentMethodEntity> {

        // An empty group adds nothing, not even its viewType 2 entry.
        if (source.isEmpty()) return emptyList()

        val result = mutableListOf<PaymentMethodEntity>()

        result.add(buildCashOption(group))

        source.forEach {
            result.add(it.toPaymentMethodEntity())
        }

        return result
    }

    override fun doMap(oldItem: PaymentMethodResponse): List<PaymentMethodEntity> {

        val finalResult = mutableListOf<PaymentMethodEntity>()

        // Returns an empty list at once when the response holds no methods.
        if (oldItem.data.isEmpty()) return finalResult

        // Group matching is exact and case-sensitive, so "pay by" would not match.
        val payByArr = oldItem.data.filter {
            it.paymentGroup == "Pay by"
        }

        val ewalletArr = oldItem.data.filter {
            it.paymentGroup == "E-Wallet / E-Money"
        }

        val cashArr = oldItem.data.filter {
            it.paymentGroup == "Cash"
        }


        // The order of these three calls fixes the order of the sections in the list.
        finalResult.addAll(buildPaymentGroup("Pay by", payByArr))

        finalResult.addAll(buildPaymentGroup("E-Wallet / E-Money", ewalletArr))

        finalResult.addAll(buildPaymentGroup("Cash", cashArr))

        return finalResult
    }

}
