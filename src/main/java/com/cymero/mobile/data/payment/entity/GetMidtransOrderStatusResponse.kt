/*
 * Describes the JSON body of an order status answer as nested Gson data classes. The top level
 * holds ids, a status and a url, then a customer and an order, and the order nests its destination
 * store. Each class carries @Keep so code shrinking does not strip or rename the classes and
 * members that Gson fills by reflection.
 */
package com.cymero.mobile.data.payment.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field is non-null in Kotlin, yet Gson sets fields by reflection, so a key missing from the
 * JSON leaves null in a field despite its declared type.
 */
@Keep
data class GetMidtransOrderStatusResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("orderStatus")
    val orderStatus: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("customer")
    val customer: Customer,
    @SerializedName("order")
    val order: Order
) {
    /**
     * Holds the contact details nested under the customer key. Phone is a String, so leading zeros
     * or a plus sign are kept as sent.
     */
    @Keep
    data class Customer(
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("lastName")
        val lastName: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("email")
        val email: String
    )

    /**
     * Amount, expiry and transactionTime arrive as Strings, so any arithmetic or date handling
     * must parse them first.
     */
    @Keep
    data class Order(
        @SerializedName("qrData")
        val qrData: String,
        @SerializedName("amount")
        val amount: String,
        @SerializedName("merchantId")
        val merchantId: String,
        @SerializedName("qrString")
        val qrString: String,
        @SerializedName("expiry")
        val expiry: String,
        @SerializedName("transactionTime")
        val transactionTime: String,
        @SerializedName("transactionId")
        val transactionId: String,
        @SerializedName("transactionStatus")
        val transactionStatus: String,
        @SerializedName("destinationStore")
        val destinationStore: DestinationStore
    ) {
        /**
         * Coordinates are Doubles while tax and delivery charges are Ints, so a fractional JSON
         * value such as 1.5 in an Int field makes Gson throw while parsing.
         */
        @Keep
        data class DestinationStore(
            @SerializedName("storeCityName")
            val storeCityName: String,
            @SerializedName("lng")
            val lng: Double,
            @SerializedName("taxPercentage")
            val taxPercentage: Int,
            @SerializedName("posIPAddress")
            val posIPAddress: String,
            @SerializedName("deliveryCharge")
            val deliveryCharge: Int,
            @SerializedName("storeCityCode")
            val storeCityCode: String,
            @SerializedName("regionalName")
            val regionalName: String,
            @SerializedName("regionCode")
            val regionCode: String,
            @SerializedName("phoneNumber")
            val phoneNumber: String,
            @SerializedName("port")
            val port: String,
            @SerializedName("storeAddress")
            val storeAddress: String,
            @SerializedName("deliveryChargeTax")
            val deliveryChargeTax: Int,
            @SerializedName("faxNumber")
            val faxNumber: String,
            @SerializedName("storeName")
            val storeName: String,
            @SerializedName("lat")
            val lat: Double,
            @SerializedName("outletCode")
            val outletCode: String
        )
    }
}
