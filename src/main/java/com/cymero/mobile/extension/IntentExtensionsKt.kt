/*
 * Gives each Intent extra passed between screens a typed getter and setter over a fixed string
 * key, so callers never handle the keys themselves. Simple values use the matching Bundle type;
 * when they are absent, strings come back empty or null depending on the getter, and numbers and
 * flags fall back to 0 or false. Carts, addresses and reward menus travel as JSON strings and are
 * parsed back with Gson, with absent or unparsable data becoming null, an empty list or a default
 * object. A getter and its setter must share the same case-sensitive key and the same storage
 * form, or reads quietly fall back to defaults.
 */
package com.cymero.mobile.extension

import android.content.Intent
import com.google.gson.Gson
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.domain.menu.entity.ShoppingCartEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.promotion.entity.PromotionEntity
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewResult
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewType
import com.cymero.mobile.presentation.ordertype.OrderType
import com.google.gson.reflect.TypeToken

/**
 * Returns an empty string both when the extra is absent and when it holds null.
 */
fun Intent.getCheckoutUrl(): String {
    return getStringExtra("CHECKOUT_URL").orEmpty()
}

fun Intent.putCheckoutUrl(checkoutURL: String) {
    putExtra("CHECKOUT_URL", checkoutURL)
}

fun Intent.getGoPayWebViewResult(): GoPayWebViewResult? {
    return getParcelableExtra("GOPAY_WEBVIEW_RESULT")
}

fun Intent.putGoPayWebViewType(type: GoPayWebViewType?) {
    putExtra("GOPAY_WEBVIEW_TYPE", type)
}

fun Intent.getGoPayWebViewType(): GoPayWebViewType? {
    return getParcelableExtra("GOPAY_WEBVIEW_TYPE")
}

/**
 * The safe cast yields null both when the extra is absent and when it holds a value of another
 * type.
 */
fun Intent.getOrderType(): OrderType? {
    return getSerializableExtra("orderType") as? OrderType
}

fun Intent.putOrderType(type: OrderType?) {
    putExtra("orderType", type)
}

fun Intent.getRebuyOrderId(): String? {
    return getStringExtra("REBUY_ORDER_ID")
}

fun Intent.putRebuyOrderId(rebuyOrderId: String?) {
    putExtra("REBUY_ORDER_ID", rebuyOrderId)
}

fun Intent.getUrl(): String? {
    return getStringExtra("URL")
}

fun Intent.putUrl(url: String?) {
    putExtra("URL", url)
}

/**
 * A stored 0 and a missing extra both read as 0L.
 */
fun Intent.getVoucherPoints(): Long {
    return getLongExtra("VOUCHER_POINTS", 0L)
}

fun Intent.getVoucherUserId(): String? {
    return getStringExtra("VOUCHER_USER_ID")
}

fun Intent.putVoucherUserId(voucherUserId: String?) {
    putExtra("VOUCHER_USER_ID", voucherUserId)
}

fun Intent.getFocusToTextFieldEmail(): Boolean {
    return getBooleanExtra("FOCUS_TO_TEXT_FIELD_EMAIL", false)
}

fun Intent.putFocusToTextFieldEmail(value: Boolean) {
    putExtra("FOCUS_TO_TEXT_FIELD_EMAIL", value)
}

fun Intent.getFullName(): String {
    return getStringExtra("fullName").orEmpty()
}

fun Intent.putFullName(fullName: String) {
    putExtra("fullName", fullName)
}

fun Intent.getIsRequestLinkingSocialMedia(): Boolean {
    return getBooleanExtra("IS_REQUEST_LINKING_SOCIAL_MEDIA", false)
}

fun Intent.putIsRequestLinkingSocialMedia(value: Boolean) {
    putExtra("IS_REQUEST_LINKING_SOCIAL_MEDIA", value)
}

fun Intent.getNotificationType(): String {
    return getStringExtra("NOTIFICATION_TYPE").orEmpty()
}

fun Intent.putNotificationType(notificationType: String) {
    putExtra("NOTIFICATION_TYPE", notificationType)
}

fun Intent.getOtpSource(): String {
    return getStringExtra("OTP_SOURCE").orEmpty()
}

fun Intent.putOtpSource(otpSource: String) {
    putExtra("OTP_SOURCE", otpSource)
}

fun Intent.getOpenFrom(): String {
    return getStringExtra("OPEN_FROM").orEmpty()
}

fun Intent.putOpenFrom(from: String) {
    putExtra("OPEN_FROM", from)
}

fun Intent.getOrderId(): String {
    return getStringExtra("ORDER_ID").orEmpty()
}

fun Intent.putOutletCode(outletCode: String) {
    putExtra("OUTLET_CODE", outletCode)
}

fun Intent.putShouldRefresh() {
    putExtra("SHOULD_REFRESH", true)
}

fun Intent.putOrderId(orderId: String) {
    putExtra("ORDER_ID", orderId)
}

/**
 * Writes the same ORDER_ID key as putOrderId but also accepts null, which getOrderId then reads
 * back as an empty string.
 */
fun Intent.putOrderIdValue(orderId: String?) {
    putExtra("ORDER_ID", orderId)
}

fun Intent.getOttopayResult(): String {
    return getStringExtra("OTTOPAY_RESULT").orEmpty()
}

fun Intent.putOttopayResult(voucher: String) {
    putExtra("OTTOPAY_RESULT", voucher)
}

fun Intent.getPhoneNumber(): String {
    return getStringExtra("phoneNumber").orEmpty()
}

fun Intent.putPhoneNumber(phoneNumber: String) {
    putExtra("phoneNumber", phoneNumber)
}

fun Intent.getPromotion(): PromotionEntity? {
    return getParcelableExtra("PROMOTION_ENTITY")
}

fun Intent.putPromotion(promotion: PromotionEntity) {
    putExtra("PROMOTION_ENTITY", promotion)
}

/**
 * Returns 0 when absent; PROMOTION_ID is an Int key separate from the String key PROMO_ID.
 */
fun Intent.getPromotionId(): Int {
    return getIntExtra("PROMOTION_ID", 0)
}

fun Intent.putPromotionId(id: Int) {
    putExtra("PROMOTION_ID", id)
}

fun Intent.getPromoId(): String? {
    return getStringExtra("PROMO_ID")
}

fun Intent.putPromoId(promotionId: String) {
    putExtra("PROMO_ID", promotionId)
}

fun Intent.getQtyUseVoucher(): Int {
    return getIntExtra("QTY_USE_VOUCHER", 0)
}

fun Intent.putQtyUseVoucher(qty: Int) {
    putExtra("QTY_USE_VOUCHER", qty)
}

fun Intent.getOpenVoucher(): Boolean {
    return getBooleanExtra("OPEN_VOUCHER", false)
}

/**
 * Because of the default, calling putOpenVoucher() with no argument stores false, not true.
 */
fun Intent.putOpenVoucher(value: Boolean = false) {
    putExtra("OPEN_VOUCHER", value)
}

fun Intent.getShoppingCart(): ShoppingCartEntity? {
    return if (hasExtra("SHOPPING_CART")) {
        // A present key whose value is null makes the whole function return null without parsing.
        val stringExtra = getStringExtra("SHOPPING_CART") ?: return null
        try {
            // Any parse failure is caught and reported as null, the same result as a missing cart.
            Gson().fromJson(stringExtra, ShoppingCartEntity::class.java)
        } catch (exception: Exception) {
            null
        }
    } else {
        null
    }
}

/**
 * Stored as a JSON string rather than a Parcelable, so getShoppingCart has to parse it back.
 */
fun Intent.putShoppingCart(shoppingCartEntity: ShoppingCartEntity) {
    putExtra("SHOPPING_CART", shoppingCartEntity.toJsonString())
}

/**
 * Absent key, malformed JSON and empty text all end in an empty list.
 */
fun Intent.getVoucherRewardMenu(): List<RewardMenuEntity> {
    return when {
        hasExtra("VOUCHER_REWARD_MENU") -> {
            val stringExtra = getStringExtra("VOUCHER_REWARD_MENU").orEmpty()
            try {
                // The anonymous TypeToken subclass keeps the List<RewardMenuEntity> element type
                // at runtime, so Gson builds RewardMenuEntity objects instead of generic maps.
                val type = object : TypeToken<List<RewardMenuEntity>>() {}.type
                // For an empty string Gson returns null; casting null to the non-null list type
                // throws, and the catch turns that into an empty list.
                Gson().fromJson(stringExtra, type) as List<RewardMenuEntity>
            } catch (e: Exception) {
                arrayListOf()
            }
        }
        else -> arrayListOf()
    }
}

fun Intent.getVoucherMenuReward(): List<UserVoucherDetailData.RewardMenu> {
    return getParcelableArrayListExtra("VOUCHER_MENU_REWARD") ?: listOf()
}

fun Intent.putVoucherMenuReward(rewardMenus: List<UserVoucherDetailData.RewardMenu>) {
    // Copied into an ArrayList because putParcelableArrayListExtra only accepts that type.
    putParcelableArrayListExtra("VOUCHER_MENU_REWARD", ArrayList(rewardMenus))
}

/**
 * Reads the JSON list written by putSelectedVoucherRewardMenu, with the same empty-list fallbacks
 * as getVoucherRewardMenu.
 */
fun Intent.getSelectedVoucherRewardMenu(): List<RewardMenuEntity> {
    return when {
        hasExtra("SELECTED_VOUCHER_REWARD_MENU") -> {
            val stringExtra = getStringExtra("SELECTED_VOUCHER_REWARD_MENU").orEmpty()
            try {
                val type = object : TypeToken<List<RewardMenuEntity>>() {}.type
                Gson().fromJson(stringExtra, type) as List<RewardMenuEntity>
            } catch (e: Exception) {
                arrayListOf()
            }
        }
        else -> arrayListOf()
    }
}

fun Intent.putSelectedVoucherRewardMenu(listRewardMenuEntity: List<RewardMenuEntity>) {
    putExtra("SELECTED_VOUCHER_REWARD_MENU", listRewardMenuEntity.toJsonString())
}

fun Intent.getSelectedInstantRewardMenu(): List<RewardMenuEntity> {
    // A null result from the lookup becomes an empty list.
    return getParcelableArrayListExtra("SELECTED_INSTANT_REWARD_MENU") ?: listOf()
}

fun Intent.putSelectedInstantRewardMenu(data: List<RewardMenuEntity>) {
    putExtra("SELECTED_INSTANT_REWARD_MENU", ArrayList(data))
}

/**
 * A missing extra or a parse failure yields a freshly constructed SearchAddressEntity rather than
 * null.
 */
fun Intent.getAddressModel(): SearchAddressEntity {
    return if (hasExtra("addressModel")) {
        val stringExtra = getStringExtra("addressModel").orEmpty()
        try {
            Gson().fromJson(stringExtra, SearchAddressEntity::class.java)
        } catch (exception: java.lang.Exception) {
            SearchAddressEntity()
        }
    } else SearchAddressEntity()
}

fun Intent.putAddressModel(address: SearchAddressEntity) {
    putExtra("addressModel", address.toJsonString())
}

fun Intent.getUserVouchers(): List<UserVoucherEntity> {
    // The safe cast checks only that the value is a List, since element types are erased at
    // runtime.
    return getSerializableExtra("USER_VOUCHERS") as? List<UserVoucherEntity> ?: listOf()
}

fun Intent.putUserVouchers(data: List<UserVoucherEntity>) {
    // Copying into an ArrayList selects the Serializable putExtra overload, matching the
    // getSerializableExtra read in getUserVouchers.
    putExtra("USER_VOUCHERS", ArrayList(data))
}
