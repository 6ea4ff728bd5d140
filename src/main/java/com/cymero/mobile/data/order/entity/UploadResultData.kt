/*
 * Gson-mapped model of an order upload: one JSON object holding the order contents (lines,
 * payment, delivery, user, device info) alongside fields such as checkoutUrl, orderId and
 * midTransDetail. The nested classes are the element and sub-object types of those fields and are
 * only reached through the outer object. Every property is a mutable var except midtransDetail, so
 * callers can fill an instance step by step before it is serialized. No logic runs here: totals
 * and line amounts are stored as given and never recomputed.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class UploadResultData(
    @SerializedName("orderType")
    var orderType: String = "",
    @SerializedName("orderSource")
    var orderSource: String = "ANDROID",
    @SerializedName("destinationStore")
    var destinationStore: DestinationStore? = null,
    @SerializedName("notes")
    var notes: String = "",
    @SerializedName("voucherUserId")
    var voucherUserId: String? = null,
    @SerializedName("deliveryType")
    var deliveryType: String = "",
    @SerializedName("rewardLines")
    var rewardLines: MutableList<OrderLine> = mutableListOf(),
    @SerializedName("totalAmount")
    var totalAmount: Double = 0.0,
    @SerializedName("createdDate")
    var createdDate: String = "",
    @SerializedName("orderLines")
    var orderLines: MutableList<OrderLine> = mutableListOf(),
    @SerializedName("deliveryAddress")
    var deliveryAddress: DeliveryAddress? = null,
    @SerializedName("requestId")
    var requestId: String = "",
    @SerializedName("schemaId")
    var schemaId: Int? = null,
    @SerializedName("envInfo")
    var envInfo: EnvInfo? = null,
    @SerializedName("payment")
    var payment: MutableList<Payment> = mutableListOf(),
    @SerializedName("voucherLines")
    var voucherLines: MutableList<VoucherLine>? = mutableListOf(),
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("voucher")
    var voucher: CalculatePriceData.Voucher? = null,
    @SerializedName("messageNotif")
    var messageNotif: CalculatePriceData.MessageNotif? = null,
    @SerializedName("checkoutUrl")
    var checkoutUrl: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("orderAmount")
    var orderAmount: Number? = null,
    @SerializedName("midTransDetail")
    val midtransDetail: MidtransDetail? = null
) {

        // Same four keys as RewardLine in a different order; key order has no effect on the JSON
        // Gson reads or writes.
        @Keep
        class VoucherLine(
            @field:SerializedName("quantity")
            var quantity: Int = 0,
            @field:SerializedName("setItems")
            var setItems: MutableList<SetItem> = mutableListOf(),
            @field:SerializedName("menuGroupCode")
            var menuGroupCode: String = "",
            @field:SerializedName("menuItemCode")
            var menuItemCode: String = ""
        )

        // paymentMethodCode, paymentAmount and paymentUsed have no defaults, so there is no no-arg
        // constructor, and Gson then builds the object without running the constructor: a missing
        // reffNo key leaves the field null despite its non-null type.
        @Keep
        class Payment(
            @field:SerializedName("paymentMethodCode")
            var paymentMethodCode: String,
            @field:SerializedName("paymentAmount")
            var paymentAmount: Double,
            @field:SerializedName("paymentUsed")
            var paymentUsed: Double,
            @field:SerializedName("reffNo")
            var reffNo: String = ""
        )

        // The default coordinates apply whenever a Geolocation is built in code without arguments,
        // including the one DeliveryAddress creates by default.
        @Keep
        class Geolocation(
                @field:SerializedName("latitude")
                var latitude: Double = -6.210179,
                @field:SerializedName("longitude")
                var longitude: Double = 106.849806
        )

        // geolocation is nullable but starts as a Geolocation with default coordinates, so it is
        // only null if a caller sets it or the JSON holds an explicit null.
        @Keep
        class DeliveryAddress(
                @field:SerializedName("address")
                var address: String = "",
                @field:SerializedName("geolocation")
                var geolocation: Geolocation? = Geolocation(),
                @field:SerializedName("notes")
                var notes: String = "",
                @field:SerializedName("zipCode")
                var zipCode: String = "",
                @field:SerializedName("areaName")
                var areaName: String = "",
                @field:SerializedName("cityName")
                var cityName: String = "",
                @field:SerializedName("countryName")
                var countryName: String = "",
                @field:SerializedName("stateName")
                var stateName: String = "",
                @field:SerializedName("name")
                var name: String = "",
        )

        // taxPercentage is a Long, so Gson fails with a JsonSyntaxException if the JSON carries a
        // fractional value such as 10.5.
        @Keep
        class DestinationStore(
                @field:SerializedName("outletCode")
                var outletCode: String = "",
                @field:SerializedName("deliveryCharge")
                var deliveryCharge: Double = 0.0,
                @field:SerializedName("storeName")
                var storeName: String = "",
                @field:SerializedName("taxPercentage")
                var taxPercentage: Long = 0
        )

        // The outer rewardLines field holds OrderLine elements, not this type.
        @Keep
        class RewardLine(
                @field:SerializedName("quantity")
                var quantity: Int = 0,
                @field:SerializedName("menuGroupCode")
                var menuGroupCode: String = "",
                @field:SerializedName("menuItemCode")
                var menuItemCode: String = "",
                @field:SerializedName("setItems")
                var setItems: MutableList<SetItem> = mutableListOf()
        )

        // price, subTotal and cdPrice are stored exactly as received or set; nothing here checks
        // that subTotal equals price times quantity (for example 2 × 15000.0 = 30000.0).
        @Keep
        class OrderLine(
                @field:SerializedName("isCustomized")
                var isCustomized: Boolean = false,
                @field:SerializedName("menuGroupCode")
                var menuGroupCode: String = "",
                @field:SerializedName("menuItemCode")
                var menuItemCode: String = "",
                @field:SerializedName("quantity")
                var quantity: Int = 0,
                @field:SerializedName("setItems")
                var setItems: MutableList<SetItem> = mutableListOf(),
                @field:SerializedName("isTaxable")
                var isTaxable: Boolean = false,
                @field:SerializedName("description")
                var description: String = "",
                @field:SerializedName("price")
                var price: Double = 0.0,
                @field:SerializedName("subTotal")
                var subTotal: Double = 0.0,
                @field:SerializedName("isMenuSet")
                var isMenuSet: Boolean = false,
                @field:SerializedName("name")
                var name: String = "",
                @field:SerializedName("cdPrice")
                var cdPrice: Double = 0.0
        )

        // All three fields are required in Kotlin, so code must supply each one, while Gson may
        // still leave a missing string key null because the class has no no-arg constructor.
        @Keep
        class SetItem(
                @field:SerializedName("menuItemCode")
                var menuItemCode: String,
                @field:SerializedName("modifierGroupCode")
                var modifierGroupCode: String,
                @field:SerializedName("quantity")
                var quantity: Int
        )

        // No defaults, so a User built in code needs id, name and phoneNo all at once.
        @Keep
        class User(
                @field:SerializedName("id")
                var id: String,
                @field:SerializedName("name")
                var name: String,
                @field:SerializedName("phoneNo")
                var phoneNo: String
        )

        // Only clientIp lacks a default, so code can build this with just an IP and rely on the
        // companion constants and fixed strings for the rest; extendInfo defaults to the string
        // "{}" and is sent as text, not as a nested JSON object.
        @Keep
        class EnvInfo(
            @field:SerializedName("clientIp")
            var clientIp: String,
            @field:SerializedName("tokenId")
            var tokenId: String = "",
            @field:SerializedName("appVersion")
            var appVersion: String = "3.1.1",
            @field:SerializedName("clientKey")
            var clientKey: String = DANA_CLIENT_KEY,
            @field:SerializedName("extendInfo")
            var extendInfo: String = "{}",
            @field:SerializedName("merchantAppVersion")
            var merchantAppVersion: String = DANA_MERCHANT_APP_VERSION,
            @field:SerializedName("orderOsType")
            var orderOsType: String = "ANDROID",
            @field:SerializedName("orderTerminalType")
            var orderTerminalType: String = "APP",
            @field:SerializedName("osType")
            var osType: String = "ANDROID",
            @field:SerializedName("sdkVersion")
            var sdkVersion: String = "",
            @field:SerializedName("sessionId")
            var sessionId: String = "",
            @field:SerializedName("sourcePlatform")
            var sourcePlatform: String = DANA_SOURCE_PLATFORM,
            @field:SerializedName("websiteLanguage")
            var websiteLanguage: String = DANA_WEBSITE_LANGUAGE,
        ) {
            // These are compile-time constants, so the values are inlined into EnvInfo's default
            // arguments where they are used.
            @Keep
            companion object {
                const val DANA_CLIENT_KEY = "YOUR_DANA_CLIENT_KEY"
                const val DANA_MERCHANT_APP_VERSION = "1.0"
                const val DANA_SOURCE_PLATFORM = "IPG"
                const val DANA_WEBSITE_LANGUAGE = "en_US"
            }
        }

// Unlike the plain classes above, MidtransDetail and its nested types are data classes, so equals,
// hashCode, toString and copy compare and print by value. Both properties are non-null vals with
// no defaults: a JSON object missing either key still deserializes, but the Kotlin-typed field
// then holds null.
@Keep
    data class MidtransDetail(
        @SerializedName("customer")
        val customer: Customer,
        @SerializedName("order")
        val order: Order
    ) {
        /**
         * All four strings are required when built in code; none have defaults.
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
         * amount, expiry and transactionTime are all plain strings here, so any numeric or time
         * parsing is left to the caller.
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
            val transactionId: String
        )
    }
}
