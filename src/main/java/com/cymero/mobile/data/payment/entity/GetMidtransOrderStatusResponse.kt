package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

/**
 * Every property is non-nullable with no default, so each nested value must be present. Status,
 * expiry and time fields are kept as raw strings and are not parsed here.
 */
@k_2
data class GetMidtransOrderStatusResponse(
    @c_2("id")
    val id: String,
    @c_2("orderId")
    val orderId: String,
    @c_2("orderStatus")
    val orderStatus: String,
    @c_2("url")
    val url: String,
    @c_2("customer")
    val customer: Customer,
    @c_2("order")
    val order: Order
) {
    @k_2
    data class Customer(
        @c_2("firstName")
        val firstName: String,
        @c_2("lastName")
        val lastName: String,
        @c_2("phone")
        val phone: String,
        @c_2("email")
        val email: String
    )

    /**
     * amount is text, while the DestinationStore charges are Int, so convert before combining
     * them.
     */
    @k_2
    data class Order(
        @c_2("qrData")
        val qrData: String,
        @c_2("amount")
        val amount: String,
        @c_2("merchantId")
        val merchantId: String,
        @c_2("qrString")
        val qrString: String,
        @c_2("expiry")
        val expiry: String,
        @c_2("transactionTime")
        val transactionTime: String,
        @c_2("transactionId")
        val transactionId: String,
        @c_2("transactionStatus")
        val transactionStatus: String,
        @c_2("destinationStore")
        val destinationStore: DestinationStore
    ) {
        /**
         * taxPercentage and both delivery charges are whole Ints and cannot hold fractions. port
         * is kept as a String, not a number.
         */
        @k_2
        data class DestinationStore(
            @c_2("storeCityName")
            val storeCityName: String,
            @c_2("lng")
            val lng: Double,
            @c_2("taxPercentage")
            val taxPercentage: Int,
            @c_2("posIPAddress")
            val posIPAddress: String,
            @c_2("deliveryCharge")
            val deliveryCharge: Int,
            @c_2("storeCityCode")
            val storeCityCode: String,
            @c_2("regionalName")
            val regionalName: String,
            @c_2("regionCode")
            val regionCode: String,
            @c_2("phoneNumber")
            val phoneNumber: String,
            @c_2("port")
            val port: String,
            @c_2("storeAddress")
            val storeAddress: String,
            @c_2("deliveryChargeTax")
            val deliveryChargeTax: Int,
            @c_2("faxNumber")
            val faxNumber: String,
            @c_2("storeName")
            val storeName: String,
            @c_2("lat")
            val lat: Double,
            @c_2("outletCode")
            val outletCode: String
        )
    }
}
