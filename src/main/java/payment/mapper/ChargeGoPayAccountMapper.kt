/*
 * Turns a GoPay charge response into a ChargeGoPayAccountEntity, copying data fields one to one,
 * converting the transaction status through MidtransTransactionStatus.fromStatus, and picking two
 * verification links out of the action list by name.
 */
package payment.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountResponse
import com.cymero.mobile.domain.common.MidtransTransactionStatus
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import request.RequestMapper

object ChargeGoPayAccountMapper : RequestMapper<ResponseWithResult<ChargeGoPayAccountResponse>, ChargeGoPayAccountEntity>() {

    override fun doMap(oldItem: ResponseWithResult<ChargeGoPayAccountResponse>): ChargeGoPayAccountEntity {
        // with makes the response data the receiver, so each bare name below, such as statusCode
        // or actions, reads a field of data.
        with(oldItem.data) {
            return ChargeGoPayAccountEntity(
                statusCode = statusCode,
                statusMessage = statusMessage,
                transactionId = transactionId,
                orderId = orderId,
                merchantId = merchantId,
                grossAmount = grossAmount,
                currency = currency,
                paymentType = paymentType,
                transactionTime = transactionTime,
                transactionStatus = MidtransTransactionStatus.fromStatus(transactionStatus),
                fraudStatus = fraudStatus,
                verificationLinkApp = actions
                    ?.firstOrNull { it.name == "verification-link-app" }
                    ?.let {
                        // Only the first action named "verification-link-app" is used; a null
                        // actions list or no match leaves the field null. The link's orderId comes
                        // from data, not from the action.
                        ChargeGoPayAccountEntity.VerificationLink(
                            name = it.name,
                            method = it.method,
                            url = it.url,
                            orderId = orderId
                        )
                    },
                verificationLinkUrl = actions
                    ?.firstOrNull { it.name == "verification-link-url" }
                    ?.let {
                        // Same lookup for "verification-link-url"; each link is found
                        // independently, so either may be null while the other is set.
                        ChargeGoPayAccountEntity.VerificationLink(
                            name = it.name,
                            method = it.method,
                            url = it.url,
                            orderId = orderId
                        )
                    },
                expiryTime = expiryTime
            )
        }
    }
}
