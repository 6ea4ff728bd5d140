/*
 * Holds the fields of a JSON payload that Gson fills by their serialized names, and answers
 * questions about an order from them. Two checks use the order, delivery and transfer statuses to
 * decide whether to open the payment success page or show a pop-up. A third method builds a short
 * order code for transferred orders. The methods only read the current field values, so they give
 * meaningful answers once the object is populated.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep
import com.cymero.mobile.extension.buildOrderCode
import com.google.gson.annotations.SerializedName

@Keep
class NotificationOrder {

    var caseOfCancellation: String? = null

    @SerializedName("notificationType")
    var notificationType: String? = null

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("orderStatus")
    var orderStatus: String? = null

    @SerializedName("orderType")
    var orderType: String? = null

    @SerializedName("deliveryStatus")
    var deliveryStatus: String? = null

    @SerializedName("deliveryType")
    var deliveryType: String? = null

    @SerializedName("deeplink")
    var deeplink: String? = null

    @SerializedName("promoID")
    var promoId: String? = null

    @SerializedName("transferStatus")
    var transferStatus: String? = null

    @SerializedName("blockedReason")
    var blockedReason: String? = null

    @SerializedName("paymentMethod")
    var paymentMethod: String? = null

    @SerializedName("pointsIssued")
    var pointsIssued: String = ""

    @SerializedName("pointsBefore")
    var pointsBefore: String = ""

    @SerializedName("pointsAfter")
    var pointsAfter: String = ""

    @SerializedName(KEY_TITLE)
    var title: String = ""

    @SerializedName(KEY_MESSAGE)
    var message: String = ""

    fun allowRedirectToSuccessPage(): Boolean {
        // True only for PAYMENT_SUCCESS paid with QRO, and a null paymentMethod gives false.
        return orderStatus == "PAYMENT_SUCCESS" && listOf("QRO").contains(paymentMethod)
    }

    // For transferred PNP/DRT orders: last four characters of the order id, formatted with the order type
    fun getOrderIdAccordingToOrderStatus(): String {
        // The local copy lets the null check smart-cast the mutable property.
        val orderId = this.orderId
        if (orderId != null && orderStatus == "TRANSFERRED") {
            // A null orderType becomes the text "null", which matches neither code.
            val orderType = orderType.toString()
            // An id of exactly four characters fails here and yields an empty string. For
            // "AB123456" with PNP, "3456" is passed to buildOrderCode.
            if ((orderType == "PNP"
                            || orderType == "DRT")
                    && orderId.length > 4) {
                return orderId.subSequence(
                        orderId.length - 4,
                        orderId.length
                ).toString().buildOrderCode(
                        orderType
                )
            }
        }
        return ""
    }

    /**
     * Because && binds tighter than ||, this is true when any of seven groups holds. Any
     * TRANSFERRED order passes through the last status list whatever its delivery or transfer
     * status. For example, CONFIRMED with INIT and SEND_FAX is true, but CONFIRMED with INIT and
     * SUCCESS is false.
     */
    fun allowedToShowPopUpNotification() = (orderStatus == "COMPLETED"
            && listOf(
            "OUT_FOR_DELIVERY",
            "PICKED",
            "ON_HOLD"
    ).contains(deliveryStatus)
            || orderStatus == "CONFIRMED"
            && deliveryStatus == "INIT"
            && transferStatus == "SEND_FAX"
            || orderStatus == "TRANSFERRED"
            && deliveryStatus == "ALLOCATED"
            && transferStatus == "SUCCESS"
            || orderStatus == "TRANSFERRED"
            && transferStatus == "SEND_FAX"
            || listOf(
            "CANCELLED",
            "DRIVER_NOT_FOUND"
    ).contains(deliveryStatus)
            || listOf(
            "TRANSFERRED",
            "ON_DELIVERY",
            "CANCELLED",
            "BAD",
            "EXPIRED",
            "FAIL_CREATE_ORDER"
    ).contains(orderStatus)
            || orderStatus == "PAYMENT_SUCCESS" && orderType == "HMD"
            )

    @Keep
    companion object {
        // These are compile-time constants so they can serve as the annotation names for title and
        // message.
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
    }
}
