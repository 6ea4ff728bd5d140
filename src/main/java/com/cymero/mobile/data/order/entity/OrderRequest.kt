/*
 * Describes the JSON body of an order request for Gson, where each property's @SerializedName
 * fixes its JSON key. A top-level OrderRequest holds nullable references to nested address, store,
 * environment and user objects, plus lists of order lines and payments. Callers fill the mutable
 * properties before the object is serialized. Nested objects are not created by default, so each
 * section stays null until assigned, while both lists start empty and orderSource starts as
 * OrderSources.ANDROID. String constants for sources, payment method codes and order types sit in
 * companion objects of nested interfaces.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.cymero.mobile.utils.getDefaultGeolocation

@Keep
class OrderRequest {

    @SerializedName("deliveryAddress")
    var deliveryAddress: DeliveryAddress? = null

    @SerializedName("destinationStore")
    var destinationStore: DestinationStore? = null

    @SerializedName("envInfo")
    var envInfo: EnvInfo? = null

    /**
     * Under Gson's default settings a null top-level field like this is left out of the JSON,
     * while the nested classes' string fields start as "" and are written as empty strings.
     */
    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("orderType")
    var orderType: String? = null

    @SerializedName("requestId")
    var requestId: String? = null

    @SerializedName("user")
    var user: User? = null

    /**
     * Starts as an empty list, so an order with no lines serializes as [] instead of being
     * dropped.
     */
    @SerializedName("orderLines")
    var orderLines: List<OrderLine> = arrayListOf()

    /**
     * Stays "ANDROID" unless a caller assigns another value, such as OrderSources.WEB.
     */
    @SerializedName("orderSource")
    var orderSource: String = OrderSources.ANDROID

    @SerializedName("payment")
    var payment: List<Payment> = arrayListOf()

    @Keep
    class DeliveryAddress {
        @SerializedName("address")
        var address: String? = ""

        // Each new DeliveryAddress calls getDefaultGeolocation() once when it is constructed to
        // get its starting geolocation.
        @SerializedName("geolocation")
        var geolocation: Geolocation? = getDefaultGeolocation()

        @SerializedName("notes")
        var notes: String? = ""

        @SerializedName("zipCode")
        var zipCode: String? = ""

        @SerializedName("areaName")
        var areaName: String? = ""

        @SerializedName("cityName")
        var cityName: String? = ""

        @SerializedName("countryName")
        var countryName: String? = ""

        @SerializedName("stateName")
        var stateName: String? = ""
    }

    @Keep
    class Geolocation {
        /**
         * Typed as Number, so the default is a boxed Int 0 and Gson writes whatever numeric type
         * is assigned, for example 0 or -6.2.
         */
        @SerializedName("latitude")
        var latitude: Number = 0

        @SerializedName("longitude")
        var longitude: Number = 0
    }

    @Keep
    class DestinationStore {
        @SerializedName("outletCode")
        var outletCode: String? = ""
    }

    @Keep
    class EnvInfo {
        @SerializedName("appVersion")
        var appVersion: String? = ""

        @SerializedName("clientIp")
        var clientIp: String? = ""

        @SerializedName("clientKey")
        var clientKey: String? = ""

        @SerializedName("extendInfo")
        var extendInfo: String? = ""

        @SerializedName("merchantAppVersion")
        var merchantAppVersion: String? = ""

        @SerializedName("orderOsType")
        var orderOsType: String? = ""

        @SerializedName("orderTerminalType")
        var orderTerminalType: String? = ""

        @SerializedName("osType")
        var osType: String? = ""

        @SerializedName("sdkVersion")
        var sdkVersion: String? = ""

        @SerializedName("sessionId")
        var sessionId: String? = ""

        @SerializedName("sourcePlatform")
        var sourcePlatform: String? = ""

        @SerializedName("tokenId")
        var tokenId: String? = ""

        @SerializedName("websiteLanguage")
        var websiteLanguage: String? = ""
    }

    @Keep
    class OrderLine {
        /**
         * A non-null Int that falls back to 0, unlike SetItem.quantity, which is nullable and can
         * be omitted when set to null.
         */
        @SerializedName("quantity")
        var quantity: Int = 0

        @SerializedName("menuItemCode")
        var menuItemCode: String? = ""

        @SerializedName("menuGroupCode")
        var menuGroupCode: String? = ""

        @SerializedName("setItems")
        var setItems: List<SetItem> = arrayListOf()
    }

    @Keep
    class SetItem {
        @SerializedName("menuItemCode")
        var menuItemCode: String? = ""

        @SerializedName("modifierGroupCode")
        var modifierGroupCode: String? = ""

        @SerializedName("originalItemCode")
        var originalItemCode: String? = ""

        @SerializedName("quantity")
        var quantity: Int? = 0
    }

    /**
     * Uses the same four JSON keys as the separate PaymentData class, so both produce the same
     * payment object shape.
     */
    @Keep
    class Payment {
        @SerializedName("paymentAmount")
        var paymentAmount: Double = 0.0

        @SerializedName("paymentUsed")
        var paymentUsed: Double = 0.0

        @SerializedName("paymentMethodCode")
        var paymentMethodCode: String? = ""

        @SerializedName("reffNo")
        var reffNo: String? = ""
    }

    @Keep
    class User {
        @SerializedName("id")
        var id: String? = ""

        @SerializedName("name")
        var name: String? = ""

        @SerializedName("phoneNo")
        var phoneNo: String? = ""
    }

    @Keep
    interface OrderSources {
        /**
         * Placing the constants in a companion of a nested interface lets callers write
         * OrderRequest.OrderSources.ANDROID without an instance.
         */
        @Keep
        companion object {
            val ANDROID = "ANDROID"
            val IOS = "IOS"
            val WEB = "WEB"
            val OFFLINE = "OFFLINE"
        }
    }

    @Keep
    interface PaymentMethodCode {
        @Keep
        companion object {
            val CSH = "CSH"
            val DNA = "DNA"
            val GPY = "GPY"
            val VCR = "VCR"
            val ONL = "ONL"
        }
    }

    @Keep
    interface OrderTypes {
        @Keep
        companion object {
            val HMD = "HMD"
            val PNP = "PNP"
        }
    }
}
