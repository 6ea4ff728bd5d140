/*
 * Extension functions that read and write screen arguments on an Android Bundle, with one setter
 * and getter pair per key so callers never handle the raw key strings. Plain values use the
 * matching put and get calls. Entities and lists are stored either as JSON strings, written with
 * toJsonString and parsed back with Gson, or as Serializable ArrayLists. A value must be read with
 * the getter paired to the setter that wrote it, because the pair must agree on both the key and
 * the storage form. For a missing key most getters fall back to an empty string, zero, false, an
 * empty list or a new entity, and a few return null.
 */
package com.cymero.mobile.extension

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.otp.entity.OTPWarningEntity
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.domain.store.entity.OutletsEntity
import java.lang.reflect.Type

fun Bundle.setOrderId(orderId: String) = putString("ORDER_ID", orderId)

/**
 * A missing or null ORDER_ID comes back as an empty string through orEmpty.
 */
fun Bundle.getOrderId() = getString("ORDER_ID").orEmpty()

fun Bundle.setOutlets(outlets: OutletsEntity) = putString("BUNDLE_OUTLETS", outlets.toJsonString())

/**
 * Returns a new OutletsEntity both when the key is absent and when the stored text fails to parse,
 * so callers get a default object instead of an exception.
 */
fun Bundle.getOutlets(): OutletsEntity {
    if (!containsKey("BUNDLE_OUTLETS")) {
        return OutletsEntity()
    }
    return try {
        // This inner return leaves the function with Gson's result directly; the try expression's
        // own value is used only on the catch path.
        return Gson().fromJson(getString("BUNDLE_OUTLETS").orEmpty(), OutletsEntity::class.java)
    } catch (t: Exception) {
        OutletsEntity()
    }
}

/**
 * Reads a Parcelable under BUNDLE_OUTLET, which differs from getOutlets' JSON string under
 * BUNDLE_OUTLETS, and returns null when the key is absent.
 */
fun Bundle.getOutlet(): OutletEntity? {
    return if (containsKey("BUNDLE_OUTLET")) {
        getParcelable("BUNDLE_OUTLET")
    } else {
        null
    }
}

fun Bundle.setVoucherRewardMenu(listRewardMenuEntity: List<RewardMenuEntity>) =
    putString("VOUCHER_REWARD_MENU", listRewardMenuEntity.toJsonString())

fun Bundle.getVoucherRewardMenu(): List<RewardMenuEntity> {
    return if (containsKey("VOUCHER_REWARD_MENU")) {
        try {
            val json = getString("VOUCHER_REWARD_MENU").orEmpty()
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build RewardMenuEntity items rather than untyped maps.
            val type: Type = object : TypeToken<List<RewardMenuEntity>>() {}.type
            return Gson().fromJson(json, type)
        } catch (e: Exception) {
            ArrayList()
        }
    } else ArrayList()
}

fun Bundle.setSelectedVoucherRewardMenu(listRewardMenuEntity: List<RewardMenuEntity>) =
    putString("SELECTED_VOUCHER_REWARD_MENU", listRewardMenuEntity.toJsonString())

/**
 * This parses the same way as getVoucherRewardMenu but under its own key, so the full list and the
 * selected list can sit in one Bundle side by side.
 */
fun Bundle.getSelectedVoucherRewardMenu(): List<RewardMenuEntity> {
    return if (containsKey("SELECTED_VOUCHER_REWARD_MENU")) {
        try {
            val json = getString("SELECTED_VOUCHER_REWARD_MENU").orEmpty()
            val type: Type = object : TypeToken<List<RewardMenuEntity>>() {}.type
            return Gson().fromJson(json, type)
        } catch (e: Exception) {
            ArrayList()
        }
    } else ArrayList()
}

fun Bundle.getNotificationPopUp() = getBoolean("NOTIFICATION_POP_UP", false)

fun Bundle.setPnTitle(title: String) {
    putString("PN_TITLE", title)
}

/**
 * The two-argument getString returns the empty default both for a missing key and for a key
 * explicitly holding null.
 */
fun Bundle.getPnTitle(): String {
    return getString("PN_TITLE", "")
}

fun Bundle.setPnMsg(message: String) {
    putString("PN_MSG", message)
}

fun Bundle.getPnMsg(): String {
    return getString("PN_MSG", "")
}

fun Bundle.setInstantRewardTitle(message: String) {
    putString("INSTANT_REWARD_TITLE", message)
}

fun Bundle.getInstantRewardTitle(): String {
    return getString("INSTANT_REWARD_TITLE", "")
}

fun Bundle.setInstantRewardContent(message: String) {
    putString("INSTANT_REWARD_CONTENT", message)
}

fun Bundle.getInstantRewardContent(): String {
    return getString("INSTANT_REWARD_CONTENT", "")
}

fun Bundle.setOutletCode(outletCode: String) {
    putString("OUTLET_CODE", outletCode)
}

fun Bundle.getOutletCode(): String {
    return getString("OUTLET_CODE").orEmpty()
}

/**
 * The list is copied into an ArrayList because putSerializable needs a Serializable, which the
 * List interface is not.
 */
fun Bundle.setSelectPaymentMethods(data: List<PaymentMethodEntity>) =
    putSerializable("SELECT_PAYMENT_METHODS", ArrayList(data))

/**
 * The safe cast turns a missing key, or a value of another type, into an empty ArrayList instead
 * of throwing.
 */
fun Bundle.getSelectedPaymentMethods() = getSerializable("SELECT_PAYMENT_METHODS") as? ArrayList<PaymentMethodEntity> ?: ArrayList()

fun Bundle.setSelectedInstantRewardMenu(data: List<RewardMenuEntity>) =
    putSerializable("SELECTED_INSTANT_REWARD_MENU", ArrayList(data))

fun Bundle.getSelectedInstantRewardMenu() = getSerializable("SELECTED_INSTANT_REWARD_MENU") as? List<RewardMenuEntity> ?: emptyList()

fun Bundle.setSubTotal(value: Double) = putDouble("SUB_TOTAL", value)

/**
 * Returns 0.0 when SUB_TOTAL was never set, so an absent subtotal and a zero subtotal read the
 * same.
 */
fun Bundle.getSubTotal() = getDouble("SUB_TOTAL", 0.0)

/**
 * Reads a JSON string array. For example, a stored ["a","b"] comes back as a two-element list,
 * while missing or unparsable text gives an empty list.
 */
fun Bundle.getSelectedItems(): List<String> {
    if (!containsKey("SELECTED_ITEMS"))
        return emptyList()
    return try {
        val json = getString("SELECTED_ITEMS").orEmpty()
        val type: Type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(json, type)
    } catch (e: Exception) {
        emptyList()
    }
}

fun Bundle.setSelectedItems(selectedItems: List<String>) =
    putString("SELECTED_ITEMS", selectedItems.toJsonString())

/**
 * Returns 0 when no id was stored, so a stored 0 cannot be told apart from an absent id.
 */
fun Bundle.getPromotionId(): Int {
    return getInt("PROMOTION_ID", 0)
}

fun Bundle.setPromotionId(promotionId: Int) {
    putInt("PROMOTION_ID", promotionId)
}

fun Bundle.setRewardValue(value: Int) = putInt("REWARD_VALUE", value)

fun Bundle.getRewardValue() = getInt("REWARD_VALUE", 0)

fun Bundle.setWarningTitle(value: Int) = putInt("WARNING_TITLE", value)

fun Bundle.getWarningTitle() = getInt("WARNING_TITLE", 0)

fun Bundle.setWarningMessage(value: Int) = putInt("WARNING_MESSAGE", value)

fun Bundle.getWarningMessage() = getInt("WARNING_MESSAGE", 0)

fun Bundle.setWarningIcon(value: Int) = putInt("WARNING_ICON", value)

fun Bundle.getWarningIcon() = getInt("WARNING_ICON", 0)

fun Bundle.setOtpWarning(otpWarningEntity: OTPWarningEntity) =
    putString("OTP_WARNING", otpWarningEntity.toJsonString())

/**
 * Unlike getOutlets, this returns null rather than a default entity when the key is missing or the
 * text fails to parse.
 */
fun Bundle.getOtpWarning(): OTPWarningEntity? {
    if (!containsKey("OTP_WARNING")) {
        return null
    }
    return try {
        return Gson().fromJson(getString("OTP_WARNING").orEmpty(), OTPWarningEntity::class.java)
    } catch (t: Exception) {
        null
    }
}

fun Bundle.setType(type: String) = putString("type", type)

fun Bundle.getType() = getString("type").orEmpty()

fun Bundle.setOrderStatusHistory(
    history: List<OrderDetailEntity.OrderStatusHistory>
) = putSerializable("LIST_ORDER_STATUS_HISTORY", ArrayList(history))

fun Bundle.getOrderStatusHistory() =
    getSerializable("LIST_ORDER_STATUS_HISTORY") as? List<OrderDetailEntity.OrderStatusHistory> ?: emptyList()

fun Bundle.setPaymentMethodCode(
    code: String?
) = putString("PAYMENT_METHOD_CODE", code)

/**
 * Returns null when the key is absent or was set to null, since setPaymentMethodCode accepts null
 * and no orEmpty is applied here.
 */
fun Bundle.getPaymentMethodCode() = getString("PAYMENT_METHOD_CODE")

/**
 * Walks every key. Nested Bundles become nested maps by recursion, other values become their
 * toString text, and null stays null. For example, {count=2, extra=Bundle{flag=true}} maps to
 * {count="2", extra={flag="true"}}.
 */
fun Bundle.toStringMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    keySet().forEach {
        get(it).let { value ->
            map[it] = when (value) {
                is Bundle -> value.toStringMap()
                else -> value?.toString()
            }
        }
    }
    return map
}
