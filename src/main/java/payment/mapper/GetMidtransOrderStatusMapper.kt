/*
 * Converts a Midtrans order status response into a MidtransOrderStatusEntity, rebuilding its
 * nested customer, order and destination store as domain types field by field. The only value
 * transformed rather than copied is the order's transaction status, which goes through
 * MidtransTransactionStatus.fromStatus; every other field keeps its response value.
 */
package payment.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusResponse
import com.cymero.mobile.domain.common.MidtransTransactionStatus
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import request.RequestMapper

object GetMidtransOrderStatusMapper : RequestMapper<ResponseWithResult<GetMidtransOrderStatusResponse>, MidtransOrderStatusEntity>() {
    override fun doMap(oldItem: ResponseWithResult<GetMidtransOrderStatusResponse>): MidtransOrderStatusEntity {
        // Unlike the other mappers here, data is reached as oldItem.data on each line instead of
        // through with. The plain let calls only name each nested object and add no null check, so
        // customer, order and destination store are taken as present.
        return MidtransOrderStatusEntity(
            id = oldItem.data.id,
            orderId = oldItem.data.orderId,
            orderStatus = oldItem.data.orderStatus,
            url = oldItem.data.url,
            customer = oldItem.data.customer.let {
                MidtransOrderStatusEntity.Customer(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    phone = it.phone,
                    email = it.email
                )
            },
            order = oldItem.data.order.let {
                // Order copies payment details such as QR data, amount and transaction id
                // unchanged, converts transactionStatus, and nests the destination store, whose
                // sixteen fields, including coordinates, tax, charges, address and POS host and
                // port, are copied one to one.
                MidtransOrderStatusEntity.Order(
                    qrData = it.qrData,
                    amount = it.amount,
                    merchantId = it.merchantId,
                    qrString = it.qrString,
                    expiry = it.expiry,
                    transactionTime = it.transactionTime,
                    transactionId = it.transactionId,
                    transactionStatus = MidtransTransactionStatus.fromStatus(it.transactionStatus),
                    destinationStore = it.destinationStore.let { destinationStore ->
                        MidtransOrderStatusEntity.Order.DestinationStore(
                            storeCityName = destinationStore.storeCityName,
                            lng = destinationStore.lng,
                            taxPercentage = destinationStore.taxPercentage,
                            posIPAddress = destinationStore.posIPAddress,
                            deliveryCharge = destinationStore.deliveryCharge,
                            storeCityCode = destinationStore.storeCityCode,
                            regionalName = destinationStore.regionalName,
                            regionCode = destinationStore.regionCode,
                            phoneNumber = destinationStore.phoneNumber,
                            port = destinationStore.port,
                            storeAddress = destinationStore.storeAddress,
                            deliveryChargeTax = destinationStore.deliveryChargeTax,
                            faxNumber = destinationStore.faxNumber,
                            storeName = destinationStore.storeName,
                            lat = destinationStore.lat,
                            outletCode = destinationStore.outletCode
                        )
                    }
                )
            }
        )
    }
}
