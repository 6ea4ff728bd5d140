/*
 * Top-level helpers that format, mask, check and parse the strings the app shows, stores or sends:
 * money text, phone and account numbers, order codes, store payloads, JSON wrappers and log lines.
 * Each function stands alone except for a chain where stripPlusFromPhone calls formatPhoneE164 and
 * toKfcEmail calls stripPlusFromPhone. getOrderStatusResId turns an order's status, type, payment
 * and delivery fields into one string resource ID, with a detail-screen or list variant chosen by
 * isOrderDetail. Most bad input comes back as an empty string, null, false, 0 or a default rather
 * than an exception, but the JSON extractors let parse errors propagate.
 */
package com.cymero.mobile.extension

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.utils.NonBlankChecker
import com.cymero.mobile.utils.OrderPayment
import timber.log.Timber
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * A new SimpleDateFormat is built on each call, so no formatter state is shared between threads;
 * any parse failure, including text that does not fit the pattern, yields null instead of
 * throwing.
 */
fun String.parseDate(pattern: String, locale: Locale = Locale.getDefault()): Date? =
    try {
        SimpleDateFormat(pattern, locale).parse(this)
    } catch (_: Exception) {
        null
    }

/* ------------------------------------------------------------------
 *  Currency / numeric formatting
 * ------------------------------------------------------------------ */

fun String.formatRupiah(): String {
    // Text that NonBlankChecker rejects becomes "0", so the result is "Rp0" rather than a bare
    // "Rp"; no grouping or decimals are added, e.g. "15000" gives "Rp15000".
    val safe = if (NonBlankChecker.isNonBlank(this)) this else "0"
    return "Rp$safe"
}

/**
 * Masks the middle digits of the ID after removing dashes and adding a leading plus; null gives
 * the label with no number.
 */
fun maskDanaId(danaId: String?): String {
    return if (danaId != null) {
        val normalized = "+${danaId.replace("-", "")}"
        // Keeps the first five and the last four of the normalized text, e.g. "62-812-3456-7890"
        // becomes "+6281234567890", prefix "+6281", suffix "7890", result "+6281*****7890".
        val prefix = normalized.substring(0, 5)
        val suffix = normalized.substring(10, normalized.length)
        "DANA ID: $prefix*****$suffix"
    } else {
        "DANA ID:"
    }
}

/**
 * Null gives an empty string and four characters or fewer come back unchanged; longer values drop
 * everything up to the first dash, gain a leading "0" and show only the first and last four
 * characters.
 */
fun maskAccountNumber(accountNumber: String?): String {
    if (accountNumber != null) {
        var accountNo: String = accountNumber
        if (accountNo.length > 4) {
            // With no dash indexOf returns -1, so the whole value is kept; e.g. "123-4567890123"
            // becomes "04567890123" and then "0456 **** 0123".
            accountNo = accountNo.substring(accountNo.indexOf("-") + 1, accountNo.length)
            accountNo = "0$accountNo"
            val starNo = "****"
            val preOne = accountNo.substring(0, 4)
            val sufOne = accountNo.substring(accountNo.length - 4, accountNo.length)
            accountNo = "$preOne $starNo $sufOne"
        }
        return accountNo
    } else {
        return ""
    }
}


/**
 * Numbers without a country code are read as Indonesian because of the "ID" region, e.g. "0812..."
 * formats as "+62812..."; a NumberParseException gives an empty string.
 */
fun String.formatPhoneE164(): String {
    val phoneUtil = PhoneNumberUtil.getInstance()
    return try {
        val parsed = phoneUtil.parse(this, "ID")
        phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
    } catch (e: NumberParseException) {
        ""
    }
}

/**
 * Keeps only the first two comma-separated parts when there are three or more, e.g. "A,B,C" gives
 * "A, B"; two or fewer parts are returned as is and null gives an empty string.
 */
fun shortenAddress(address: String?) = run {
    var a = address

    // Create a variable to store the substring
    var smallAdd: String?

    // Split the address string using commas
    val mAdd = a?.split(",")

    // Check if the split array has more than 2 elements
    if ((mAdd?.size ?: 0) > 2) {
        // If there are more than 2 elements, construct the substring
        smallAdd = "${mAdd?.get(0)}, ${mAdd?.get(1) ?: ""}"
    } else {
        // If there are 2 or fewer elements, use the original address string
        smallAdd = a
    }

    // Set the address to the shortened version
    a = smallAdd
    a ?: ""
}


fun String.buildOrderCode(
    orderType: String = "PNP",
    paymentMethod: String = "CSH"
): String {
    // Blank or whitespace-only codes give an empty string before any prefix is chosen.
    if (!NonBlankChecker.isNonBlank(this.trim())) return ""

    val intOrderCode = try {
        // Converting through Int drops leading zeros, e.g. "007" becomes "7"; non-numeric text
        // leaves only the letter prefix.
        this.toInt().toString()
    } catch (e: Exception) {
        ""
    }

    // The letter depends on orderType first; for any other order type the payment method decides,
    // with "CSH" or "CASH" giving "M" and anything else "S", e.g. "42" with order type "HMD" and
    // payment "DNA" gives "S42".
    return when (orderType) {
        "PNP" -> "N$intOrderCode"
        "DRT" -> "D$intOrderCode"
        "CAT" -> "R$intOrderCode"
        else -> if (paymentMethod == "CSH" || paymentMethod == "CASH") "M$intOrderCode" else "S$intOrderCode"
    }
}


/**
 * Returns a string resource ID for the order's status label, or 0 when no rule matches so the
 * caller can tell there is no label.
 */
fun String?.getOrderStatusResId(
    orderType: String,
    paymentType: String,
    isOrderDetail: Boolean = false,
    transferStatus: String,
    deliveryStatus: String,
    deliveryType: String,
    cancelReason: String? = null,
    expiryReason: String? = null
): Int {
    // A null status is treated as INIT, and upper-casing with Locale.ENGLISH keeps the comparison
    // independent of the device language.
    val resolvedStatus = this?.uppercase(Locale.ENGLISH) ?: "INIT"
    val deliveryTypes = arrayOf("GoSend", "GrabExpressBike", "GrabExpressCar")

    // The statuses handled by the outer when win first; only other statuses reach the fax check,
    // then the courier home-delivery rules, then the plain status table.
    return when (resolvedStatus) {

        // Order Status INIT
        "INIT" -> when (orderType) {
            "CAT" ->
                if (isOrderDetail) R.string.detail_order_history_catering_init else R.string.order_history_catering_init

            else ->
                when (paymentType) {
                    "CSH" ->
                        if (isOrderDetail) R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_cashinit else R.string.orderhistory_inprogress_list_status_cashinit

                    else ->
                        if (isOrderDetail) R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_danainit else R.string.order_history_in_progress_paymentrequired
                }
        }

        // Order Status WAITING_PAYMENT
        "WAITING_PAYMENT" ->
            if (isOrderDetail) R.string.detail_order_history_waiting_payment else R.string.order_history_waiting_payment

        // Order Status EXPIRED
        "EXPIRED" -> {

            var detailsResId =
                if (isOrderDetail) R.string.orderdetailpnp_completed_expired_noncd_status_expired else R.string.orderhistory_inprogress_list_status_expired

            // Only catering orders refine the label by expiry reason; any other reason keeps the
            // generic expired text.
            if (orderType == "CAT") {
                if (expiryReason == "ORDER_TIMEOUT") {
                    detailsResId =
                        if (isOrderDetail) R.string.detail_order_history_expired_reason_order_timeout else R.string.order_history_expired_reason_order_timeout
                } else if (expiryReason == "PAYMENT_TIMEOUT") {
                    detailsResId =
                        if (isOrderDetail) R.string.detail_order_history_expired_reason_payment_timeout else R.string.order_history_expired_reason_payment_timeout
                }
            }

            return detailsResId
        }

        // Order Status CONFIRMED
        "CONFIRMED" -> {
            if (orderType == "CAT") {
                if (isOrderDetail)
                    R.string.detail_order_history_catering_prepared else R.string.order_history_catering_confirmed
            } else if (isOrderDetail) {
                R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_confirmed
            } else R.string.orderhistory_inprogress_list_status_confirmed
        }

        // Order Status FAIL_CREATE_ORDER
        "FAIL_CREATE_ORDER" ->
            if (isOrderDetail) {
                if (paymentType == "CSH") R.string.order_detail_completed_idle_cashfailed else R.string.order_detail_completed_idle_failed
            } else {
                if (paymentType == "CSH") R.string.order_history_completed_failed else R.string.orderhistory_inprogress_list_status_failed
            }

        // Order Status REQUEST_CANCEL
        "REQUEST_CANCEL" ->
            if (isOrderDetail) R.string.detail_order_history_request_cancel else R.string.order_history_request_cancel

        // Order Status TRANSFERRED sent by fax
        else -> if (resolvedStatus == "TRANSFERRED" && transferStatus == "SEND_FAX") {
            // A transfer sent by fax gets the transferred label whatever the order or delivery
            // type.
            if (isOrderDetail) {
                R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_transferred
            } else R.string.orderhistory_inprogress_list_status_transferred
        } else if (deliveryTypes.contains(deliveryType) && orderType == "HMD" && paymentType != "CSH") {
            // Courier home delivery paid online: the delivery status decides the label
            if (deliveryStatus == "INIT" && resolvedStatus == "PAYMENT_SUCCESS")
                // These conditions are checked in order and the first match wins, so a status such
                // as PAYMENT_SUCCESS can map to paid, driver-not-found, hmdprepared or
                // finding-driver depending on deliveryStatus and transferStatus.
                if (isOrderDetail) {
                    R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_paymentsuccess
                } else R.string.order_history_in_progress_paid
            else if (deliveryStatus == "DRIVER_NOT_FOUND" && listOf(
                    "PAYMENT_SUCCESS",
                    "TRANSFERRED"
                ).contains(resolvedStatus)
            )
                if (isOrderDetail) R.string.order_detail_completed_idle_drivernotfound else R.string.order_history_in_progress_drivernotfound
            else if (deliveryStatus == "OUT_FOR_PICKUP" && resolvedStatus == "TRANSFERRED")
                if (isOrderDetail) {
                    R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_prepared_transferred
                } else {
                    R.string.order_history_in_progress_beingprepared
                }
            else if (deliveryStatus == "OUT_FOR_PICKUP" && listOf(
                    "PAYMENT_SUCCESS",
                    "PREPARED",
                    "ON_DELIVERY",
                    "COMPLETED"
                ).contains(resolvedStatus) && transferStatus == "SUCCESS"
            )
                if (isOrderDetail) R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_confirmed else R.string.orderhistory_inprogress_list_status_hmdprepared
            else if (listOf(
                    "PICKED",
                    "OUT_FOR_DELIVERY"
                ).contains(deliveryStatus) && listOf(
                    "PAYMENT_SUCCESS",
                    "TRANSFERRED",
                    "COMPLETED"
                ).contains(resolvedStatus)
            )
                if (isOrderDetail) {
                    R.string.orderdetailhmd_completed_paid_noncdcollapsed_status_ondelivery
                } else {
                    R.string.order_history_in_progress_beingdelivered
                }
            else if (deliveryStatus == "DELIVERED" && resolvedStatus == "COMPLETED")
                if (isOrderDetail) {
                    R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_completed
                } else R.string.orderhistory_inprogress_list_completed
            else if (deliveryStatus == "REJECTED")
                if (isOrderDetail) R.string.order_detail_completed_idle_rejected else R.string.order_history_completed_rejected
            else if (deliveryStatus == "ON_HOLD" && resolvedStatus == "COMPLETED")
                if (isOrderDetail) R.string.order_detail_completed_idle_on_hold else R.string.order_history_completed_on_hold
            else if (listOf("BAD", "CANCELLED").contains(resolvedStatus))
                if (isOrderDetail) R.string.orderdetailpnp_completed_cancelled_noncduncollapsed_status_badcancelled else R.string.orderhistory_inprogress_list_status_badcancelled
            else if (resolvedStatus == "PAYMENT_SUCCESS" && arrayOf(
                    "CONFIRMED",
                    "OUT_FOR_PICKUP"
                ).contains(deliveryStatus) || (resolvedStatus == "TRANSFERRED" && deliveryStatus == "OUT_FOR_PICKUP") || deliveryStatus == "ALLOCATED"
            ) {
                // The same resource serves both screens; e.g. PAYMENT_SUCCESS with deliveryStatus
                // "CONFIRMED" lands here, as does any status with deliveryStatus "ALLOCATED" that
                // no earlier rule caught.
                R.string.order_history_in_progress_findingdriver
            } else {
                // Courier home-delivery combinations not listed above have no label.
                0
            }
        } else when (resolvedStatus) {

            // Order Status CANCELLED
            "CANCELLED" -> {
                // A null or unrecognised cancel reason falls back to the shared bad/cancelled
                // label.
                if (cancelReason != null) {
                    when (cancelReason) {
                        "PAYMENT_REJECT" -> {
                            if (isOrderDetail) {
                                R.string.detail_order_history_case_payment_reject
                            } else R.string.order_history_case_payment_reject
                        }

                        "ADMIN_CANCEL" -> {
                            if (isOrderDetail) {
                                R.string.detail_order_history_case_admin_cancel
                            } else R.string.order_history_case_admin_cancel
                        }

                        "CUSTOMER_CANCEL" -> {
                            if (isOrderDetail) {
                                R.string.detail_order_history_case_customer_cancel
                            } else R.string.order_history_case_customer_cancel
                        }

                        "ORDER_REJECT" -> {
                            if (isOrderDetail) {
                                R.string.detail_order_history_case_order_reject
                            } else R.string.order_history_case_order_reject
                        }

                        else ->
                            if (isOrderDetail) R.string.orderdetailpnp_completed_cancelled_noncduncollapsed_status_badcancelled else R.string.orderhistory_inprogress_list_status_badcancelled
                    }
                } else {
                    if (isOrderDetail) R.string.orderdetailpnp_completed_cancelled_noncduncollapsed_status_badcancelled else R.string.orderhistory_inprogress_list_status_badcancelled
                }

            }

            // Order Status ON_DELIVERY
            "ON_DELIVERY" ->
                if (isOrderDetail) {
                    // Home-delivery orders get their own on-delivery text; every other order type
                    // uses the pickup variant.
                    if (orderType == "HMD")
                        R.string.orderdetailhmd_completed_paid_noncdcollapsed_status_ondelivery
                    else R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_ondelivery
                } else if (orderType == "HMD") {
                    R.string.orderhistory_inprogress_list_status_hmddelivery
                } else R.string.orderhistory_inprogress_list_status_pnpdelivery

            // Order Status PREPARED
            "PREPARED" -> {
                // Catering, home delivery and everything else each have separate prepared labels.
                when (orderType) {
                    "CAT" -> if (isOrderDetail) R.string.detail_order_history_prepared else R.string.order_history_prepared
                    "HMD" ->
                        if (isOrderDetail) R.string.orderdetailhmd_completed_paid_noncdcollapsed_status_prepared else R.string.orderhistory_inprogress_list_status_hmdprepared

                    else -> if (isOrderDetail) R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_prepared else R.string.orderhistory_inprogress_list_status_pnpprepared
                }
            }

            // Order Status BAD
            "BAD" ->
                if (isOrderDetail) R.string.orderdetailpnp_completed_cancelled_noncduncollapsed_status_badcancelled else R.string.orderhistory_inprogress_list_status_badcancelled

            // Order Status TRANSFERRED
            "TRANSFERRED" ->
                if (isOrderDetail) R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_transferred else R.string.orderhistory_inprogress_list_status_transferred

            // Order Status PAYMENT_SUCCESS
            "PAYMENT_SUCCESS" ->
                if (isOrderDetail) R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_paymentsuccess else R.string.order_history_in_progress_paid

            // Order Status COMPLETED
            "COMPLETED" ->
                if (isOrderDetail) R.string.orderdetailpnp_completed_paid_noncdcollapsed_status_completed else R.string.orderhistory_inprogress_list_status_completed

            // Any unknown status
            else -> 0
        }
    }
}


/**
 * Matches the category against the string form of each OrderPayment entry; null and unknown
 * categories both fall back to the total label.
 */
fun getOrderPaymentLabelResId(category: String?): Int {
    if (category == null) return R.string.total
    return when {
        category == OrderPayment.totalAmount.toString()         -> R.string.tax_base_amount
        category == OrderPayment.totalDelivery.toString()       -> R.string.delivery_fee
        category == OrderPayment.totalTakeAway.toString()       -> R.string.take_away_fee
        category == OrderPayment.totalRestaurantTax.toString()  -> R.string.template_restaurant_tax
        category == OrderPayment.totalValueAddedTax.toString()  -> R.string.template_value_added_tax
        category == OrderPayment.totalDeliveryTax.toString()    -> R.string.template_delivery_tax
        category == OrderPayment.totalRounding.toString()       -> R.string.rounding
        category == OrderPayment.totalSales.toString()          -> R.string.total
        else                                                    -> R.string.total
    }
}

/**
 * Removes the first three characters, assumed to be a currency prefix, e.g. "IDR100" gives "100",
 * or "0100" in legacy mode; text rejected by NonBlankChecker gives an empty string.
 */
fun String.stripCurrencyPrefix(legacy: Boolean = false): String {
    if (!NonBlankChecker.isNonBlank(this)) return ""
    return if (legacy) ("0" + substring(3)) else substring(3)
}




/* ------------------------------------------------------------------
 *  Misc small utilities
 * ------------------------------------------------------------------ */

fun String.extractResponseField(): String {
    // Gson encodes the string as a JSON string literal and the parser decodes it back to the same
    // text, which org.json then reads as an object; a missing "response" key throws JSONException.
    val json = JsonParser.parseString(Gson().toJson(this)).asJsonPrimitive.asString
    return JSONObject(json).getString("response")
}

/**
 * Same round trip as extractResponseField, reading the "result" key instead.
 */
fun String.extractResultField(): String {
    val json = JsonParser.parseString(Gson().toJson(this)).asJsonPrimitive.asString
    return JSONObject(json).getString("result")
}

/**
 * The prefix pattern is applied to the raw text, so only local numbers starting with "0" can pass,
 * while the library check parses them as region ID.
 */
fun String.isIndonesianMobileNumber(): Boolean {
    val phoneUtil = PhoneNumberUtil.getInstance()
    return try {
        // Check if it matches the typical mobile prefixes in Indonesia
        val isMobilePrefix = Pattern.matches("^(081[1-9]|082[123]|083[1238]|085[1-9]|087[789]|088[1-9]|089[56789])\\d+", this)

        // Parse and validate the phone number for region ID
        val phoneNumber = phoneUtil.parse(this, "ID")
        // Both checks must hold; any exception, including a NumberParseException, gives false.
        phoneUtil.isValidNumber(phoneNumber) && isMobilePrefix
    } catch (e: Throwable) {
        false
    }
}

/**
 * The log tag comes from the status and the message is the name, a newline, then the receiver
 * text.
 */
fun String.logNetworkEvent(status: LogStatus, name: String) {
    val prefix = when (status) {
        LogStatus.REQUEST  -> "Acme-Request"
        LogStatus.RESPONSE -> "Acme-Response"
        LogStatus.ERROR    -> "Acme-Error"
    }
    Timber.tag(prefix).d("$name\n$this")
}

/**
 * The extension and this function would compile to the same static JVM signature, so a separate
 * JVM name is required for both to exist.
 */
@JvmName("logNetworkEventOf")
fun logNetworkEvent(message: String, status: LogStatus, name: String) = message.logNetworkEvent(status, name)

/**
 * Reads a payload of the form "store_info=<store>&table=<table>" into a list of store then table;
 * a payload with only the store part gives one element, and anything else, including null, gives
 * an empty list.
 */
fun parseStoreInfo(input: String?): List<String> {
    if (input == null) return ArrayList()
    return when {
        "&table=" in input -> {
            // Only the first two pieces are used, e.g. "store_info=S1&table=7" gives ["S1", "7"];
            // the "store_info=" marker is removed wherever it occurs in the store part.
            val parts = input.split("&table=")
            mutableListOf(
                parts[0].replace("store_info=", ""),
                parts[1]
            )
        }

        input.startsWith("store_info=") -> {
            mutableListOf(input.replace("store_info=", ""))
        }

        else -> ArrayList()
    }
}

/**
 * Returns the parts only when there are exactly three, e.g. "a_b_c" gives [a, b, c], while "a_b"
 * or "a_b_c_d" give an empty list.
 */
fun splitTriplet(data: String?): List<String> {
    if (data == null) return ArrayList()
    val parts = data.split("_")

    return if (parts.size == 3) {
        parts.toMutableList()
    } else {
        ArrayList()
    }
}

/**
 * Goes through toString, so numbers and numeric strings both convert, e.g. Int 3 gives 3.0; null
 * or unparsable text gives the default.
 */
fun Any?.toDoubleOrDefault(default: Double = 0.0): Double =
    this?.toString()?.toDoubleOrNull() ?: default

fun Any?.toLongOrDefault(default: Long = 0L): Long =
    this?.toString()?.toLongOrNull() ?: default

fun Any?.toStringOrDefault(default: String = ""): String =
    this?.toString() ?: default

/**
 * Builds an email-style address from the phone number in E.164 form without its plus sign, so it
 * depends on formatPhoneE164 parsing the receiver.
 */
fun String.toKfcEmail(): String =
    "${this.stripPlusFromPhone()}@acme.example"

fun String.stripPlusFromPhone(): String =
    this.formatPhoneE164().replace("+", "")

/**
 * Removes every occurrence of "+62", not only a leading one.
 */
fun String.stripIndonesiaCountryCode(): String =
    this.replace("+62", "")

/**
 * Null gives just the unit, e.g. "120" gives "120 PTS".
 */
fun appendPtsUnit(value: String?): String {
    return if (value == null) "PTS" else "$value PTS"
}

fun String.isValidPassword(): Boolean {
    // Requires at least one digit, one ASCII letter and six or more characters; the non-space
    // lookahead only checks the first character.
    val regex = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=\\S+).{6,}\$".toRegex()
    return regex.matches(this)
}

/**
 * Accepts one or two capital letters, a space, one to four digits, an optional space and up to
 * three capital letters, e.g. "B 1234 XYZ"; null gives false.
 */
fun isValidPlateNumber(plateNumber: String?): Boolean {
    return plateNumber?.matchesRegex(
        Regex("^[A-Z]{1,2}\\s\\d{1,4}\\s?[A-Z]{0,3}$")
    ) ?: false
}

/**
 * Prefixes the token for an Authorization header value.
 */
fun String.toBearerHeader(): String =
    "Bearer $this"


/**
 * Builds the Indonesian refund request text quoting the order ID and amount; a null order ID gives
 * an empty string.
 */
fun buildRefundMessage(orderId: String?, price: String): String {
    return if (orderId != null) {
        "Halo Acme, Saya ingin mengajukan refund dana untuk Order ID $orderId dengan nominal $price" +
                "\nCatatan Pengembalian : " +
                "\n1. Komplain diterima Acme sebelum Jam 20.00 proses pengembalian dana dilakukan pada Hari yang sama." +
                "\n2. Komplain diterima Acme setelah Jam 20.00 proses pengembalian dana dilakukan sampai dengan 14 Hari kerja. "
    } else {
        ""
    }
}
