/*
 * Parcelable model of a Midtrans order's status: top-level identifiers, plus nested customer,
 * order and destination-store data. Every nested type is also @Parcelize, so the whole tree can be
 * written to and read from a Parcel in one piece. The companion factory builds an instance from a
 * MidtransDetailEntity. It copies the customer and order fields across and fills every other field
 * with empty strings or zeros.
 */
package com.cymero.mobile.domain.payment.entity

import android.os.Parcelable
import com.cymero.mobile.domain.common.MidtransTransactionStatus
import com.cymero.mobile.domain.order.entity.MidtransDetailEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class MidtransOrderStatusEntity(
    val id: String,
    val orderId: String,
    val orderStatus: String,
    val url: String,
    val customer: Customer,
    val order: Order
) : Parcelable {

    @Parcelize
    data class Customer(
        val firstName: String,
        val lastName: String,
        val phone: String,
        val email: String
    ) : Parcelable {
        /**
         * Declared in the class body rather than the constructor, so Parcelize does not write it
         * and data-class equals and copy ignore it. It is recomputed from the two names on every
         * construction, including after unparceling. Example: "Ann" and "" give "Ann " trimmed to
         * "Ann", and two empty names give "".
         */
        val fullName: String = "$firstName $lastName".trim()
    }

    @Parcelize
    data class Order(
        val qrData: String,
        val amount: String,
        val merchantId: String,
        val qrString: String,
        val expiry: String,
        val transactionTime: String,
        val transactionId: String,
        val transactionStatus: MidtransTransactionStatus,
        val destinationStore: DestinationStore
    ) : Parcelable {

        /**
         * In instances made by from, only storeName carries data and every other field is "" or
         * 0/0.0, so code reading coordinates or charges must not treat zero as a real value.
         */
        @Parcelize
        data class DestinationStore(
            val storeCityName: String,
            val lng: Double,
            val taxPercentage: Int,
            val posIPAddress: String,
            val deliveryCharge: Int,
            val storeCityCode: String,
            val regionalName: String,
            val regionCode: String,
            val phoneNumber: String,
            val port: String,
            val storeAddress: String,
            val deliveryChargeTax: Int,
            val faxNumber: String,
            val storeName: String,
            val lat: Double,
            val outletCode: String
        ) : Parcelable
    }

    companion object {
        /**
         * Always marks the transaction Pending whatever the detail holds, and leaves id,
         * orderStatus and url empty, because MidtransDetailEntity supplies no values for them
         * here.
         */
        fun from(detail: MidtransDetailEntity): MidtransOrderStatusEntity {
            return MidtransOrderStatusEntity(
                id = "",
                orderId = detail.order.orderId,
                orderStatus = "",
                url = "",
                customer = Customer(
                    firstName = detail.customer.firstName,
                    lastName = detail.customer.lastName,
                    phone = detail.customer.phone,
                    email = detail.customer.email
                ),
                order = Order(
                    qrData = detail.order.qrData,
                    amount = detail.order.amount,
                    merchantId = detail.order.merchantId,
                    qrString = detail.order.qrString,
                    expiry = detail.order.expiry,
                    transactionTime = detail.order.transactionTime,
                    transactionId = detail.order.transactionId,
                    transactionStatus = MidtransTransactionStatus.Pending,
                    destinationStore = Order.DestinationStore(
                        storeCityName = "",
                        lng = 0.0,
                        taxPercentage = 0,
                        posIPAddress = "",
                        deliveryCharge = 0,
                        storeCityCode = "",
                        regionalName = "",
                        regionCode = "",
                        phoneNumber = "",
                        port = "",
                        storeAddress = "",
                        deliveryChargeTax = 0,
                        faxNumber = "",
                        storeName = detail.order.merchantName,
                        lat = 0.0,
                        outletCode = ""
                    )
                )
            )
        }
    }
}
