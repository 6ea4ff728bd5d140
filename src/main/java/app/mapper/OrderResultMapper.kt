/*
 * Turns an order upload response into an OrderResultEntity. A MidtransDetailEntity is built only
 * when the response carries Midtrans details, and it stays null otherwise. A null checkoutUrl,
 * orderId or store name becomes an empty string, and a null orderAmount becomes 0.
 */
package app.mapper

import com.cymero.mobile.data.order.entity.UploadSuccessResponse
import com.cymero.mobile.domain.order.entity.MidtransDetailEntity
import com.cymero.mobile.domain.order.entity.OrderResultEntity
import request.RequestMapper

object OrderResultMapper : RequestMapper<UploadSuccessResponse, OrderResultEntity>(){
    override fun doMap(oldItem: UploadSuccessResponse): OrderResultEntity {
        // Every field is read from data. Inside the apply block, names such as orderId,
        // checkoutUrl and destinationStore resolve against it.
        val response = oldItem.data

        response.apply {
            var midtransDetailEntity: MidtransDetailEntity? = null
            // orderId and merchantName come from the outer response, not from the Midtrans block.
            // For example, a missing destinationStore gives merchantName "".
            response.midtransDetail?.let { midtransDetail ->
                midtransDetailEntity = MidtransDetailEntity(
                    customer = MidtransDetailEntity.Customer(
                        firstName = midtransDetail.customer.firstName,
                        lastName = midtransDetail.customer.lastName,
                        phone = midtransDetail.customer.phone,
                        email = midtransDetail.customer.email
                    ),
                    order = MidtransDetailEntity.Order(
                        orderId = orderId ?: "",
                        qrData = midtransDetail.order.qrData,
                        qrString = midtransDetail.order.qrString,
                        amount = midtransDetail.order.amount,
                        merchantId = midtransDetail.order.merchantId,
                        merchantName = destinationStore?.storeName ?: "",
                        expiry = midtransDetail.order.expiry,
                        transactionTime = midtransDetail.order.transactionTime,
                        transactionId = midtransDetail.order.transactionId
                    )
                )
            }

            val orderResult = OrderResultEntity(
                checkoutUrl = checkoutUrl ?: "",
                orderId = orderId ?: "",
                orderAmount = orderAmount ?: 0,
                messageNotif = messageNotif,
                midtransDetail = midtransDetailEntity
            )

            // This return sits inside apply, so it returns from doMap itself.
            return orderResult
        }
    }

}
