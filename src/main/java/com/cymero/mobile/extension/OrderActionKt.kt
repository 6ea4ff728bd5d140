/*
 * Chooses the string resource for an order's action button, and returns 0 when no button applies.
 * Orders of type "CAT" are decided by order status alone. Otherwise an INIT order may offer
 * payment, and an HMD order that is not paid by CSH and uses one of the three courier values in
 * isGoSend is decided by delivery progress. Every other order offers rebuy only once it is
 * COMPLETED.
 */
package com.cymero.mobile.extension

import androidx.annotation.StringRes
import com.cymero.mobile.R

@StringRes
fun getOrderActionStringRes(
    canPay: Boolean,
    orderStatus: String,
    orderType: String,
    deliveryType: String,
    paymentMethod: String,
    transferStatus: String,
    deliveryStatus: String,
    isRebuyUnavailable: Boolean
): Int {
    if (orderType == "CAT") {
        return when (orderStatus) {
            "INIT" -> R.string.action_request_cancellation
            "WAITING_PAYMENT" -> R.string.action_confirm_your_payment
            else -> 0
        }
    }

    val isGoSend = deliveryType in listOf("GoSend", "GrabExpressBike", "GrabExpressCar")
    val isOrderInit = orderStatus == "INIT"
    val isDeliveryInit = deliveryStatus == "INIT"
    val isUnassigned = isDeliveryInit && orderStatus == "PAYMENT_SUCCESS"
    val isDelivered = deliveryStatus == "DELIVERED" && orderStatus == "COMPLETED"
    // Placed covers a paid order whose delivery is CONFIRMED or OUT_FOR_PICKUP, a TRANSFERRED
    // order that is OUT_FOR_PICKUP, or any ALLOCATED delivery whatever the order status.
    val isPlaced = (orderStatus == "PAYMENT_SUCCESS" && deliveryStatus in listOf("CONFIRMED", "OUT_FOR_PICKUP"))
            || (orderStatus == "TRANSFERRED" && deliveryStatus == "OUT_FOR_PICKUP")
            || deliveryStatus == "ALLOCATED"
    val isOnDelivery = deliveryStatus in listOf("OUT_FOR_DELIVERY", "PICKED")

    if (isOrderInit) {
        return if (canPay) R.string.order_history_in_progress_buttonpay else 0
    } else if (isGoSend && orderType == "HMD" && paymentMethod != "CSH") {
        // The first matching case wins. For example, PAYMENT_SUCCESS with delivery INIT returns 0
        // as unassigned, TRANSFERRED with OUT_FOR_PICKUP returns the see button, and PICKED
        // returns the track button.
        return when {
            isUnassigned -> 0
            isDelivered -> if (isRebuyUnavailable) 0 else R.string.order_history_completed_rebuy
            isPlaced -> R.string.order_history_in_progress_buttonsee
            isOnDelivery -> R.string.order_history_in_progress_buttontrack
            deliveryStatus == "OUT_FOR_PICKUP" -> 0
            else -> 0
        }
    } else {
        // This branch also handles the same courier HMD orders when they are paid by CSH, so those
        // orders show only rebuy, once COMPLETED and when rebuy is available.
        return if (orderStatus == "COMPLETED") {
            if (isRebuyUnavailable) {
                0
            } else {
                R.string.order_history_completed_rebuy
            }
        } else 0
    }
}
