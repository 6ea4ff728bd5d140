/*
 * Turns a GoPay account lookup response into a GetGoPayAccountEntity, copying status, payment
 * type, account id and account status as they are and rebuilding the nested metadata payment
 * options, with their balances, as domain objects.
 */
package payment.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.payment.entity.GetGoPayAccountResponse
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import request.RequestMapper

object GetGoPayAccountMapper : RequestMapper<ResponseWithResult<GetGoPayAccountResponse>, GetGoPayAccountEntity>() {

    override fun doMap(oldItem: ResponseWithResult<GetGoPayAccountResponse>): GetGoPayAccountEntity {
        with(oldItem.data) {
            // A Metadata object is always created; when the response metadata or its
            // paymentOptions is null, paymentOptions inside it is null rather than an empty list.
            // Two response options, for example, yield two PaymentOption objects in the same
            // order.
            return GetGoPayAccountEntity(
                statusCode = statusCode,
                paymentType = paymentType,
                accountId = accountId,
                accountStatus = accountStatus,
                metadata = GetGoPayAccountEntity.Metadata(
                    paymentOptions = metadata?.paymentOptions?.map { paymentOptions ->
                        GetGoPayAccountEntity.Metadata.PaymentOption(
                            name = paymentOptions.name,
                            active = paymentOptions.active,
                            balance = GetGoPayAccountEntity.Metadata.PaymentOption.Balance(
                                value = paymentOptions.balance.value,
                                currency = paymentOptions.balance.currency
                            ),
                            token = paymentOptions.token
                        )
                    }
                )
            )
        }
    }
}
