/*
 * Each method sends one analytics event by building a Bundle and passing it through logEvent(name,
 * params) to FirebaseAnalytics; setUserIdentity, which sets the user id, and startUxCam, which
 * does nothing, are the exceptions. Several methods are aliases that funnel into the same screen,
 * action and label form. Parameters typed Any? are stored as their toString text, and a null stays
 * null. The class holds no state of its own, so any instance logs to the same analytics object.
 */
package com.cymero.mobile.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.cymero.mobile.presentation.app.App
import com.cymero.mobile.presentation.common.TrackingSelectItemData

/**
 * The app's analytics events, each sent to Firebase Analytics as one named event with its
 * parameters.
 */
class AnalyticsTracker {

    /**
     * Fetched again on each access from the application context; App.getApp() must therefore be
     * available before any event is logged.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(App.getApp())

    fun logEvent(name: String, params: Bundle? = null) {
        // Every event in this class passes through here; a null bundle sends the event with no
        // parameters.
        firebaseAnalytics.logEvent(name, params)
    }

    /**
     * A click or view event: the category is the event name, with the screen, the action and an
     * optional label as parameters.
     */
    fun logEvent(name: String, screenName: String, action: String, label: Any? = null) {
        // The label is turned into text: a label of 3 is sent as "3", and a missing label is sent
        // as a null value under the "label" key.
        logEvent(name, bundleOf("screen_name" to screenName, "action" to action, "label" to label?.toString()))
    }

    fun logEventWithLabel(name: String, screenName: String, action: String, label: String) {
        // Same event shape as the three-argument form, with a label that cannot be null.
        logEvent(name, screenName, action, label)
    }

    fun logClick(name: String, screenName: String, action: String) {
        // This and logClickEvent send the event with no label.
        logEvent(name, screenName, action)
    }

    fun logClickEvent(name: String, screenName: String, action: String) {
        logEvent(name, screenName, action)
    }

    fun logFirebaseEvent(name: String, params: Bundle) {
        logEvent(name, params)
    }

    fun trackEngagement(name: String, params: Bundle) {
        logEvent(name, params)
    }

    fun trackClick(pageName: String, pageTitle: String, linkName: String, section: String? = null) {
        // Always uses the fixed event name "click"; the page and link go in as parameters, and
        // section may be null.
        logEvent("click", bundleOf("page_name" to pageName, "page_title" to pageTitle, "link_name" to linkName, "section" to section))
    }

    fun trackEvent(name: String, screenName: String, actionType: String) {
        logEvent(name, screenName, actionType)
    }

    fun logOrderType(orderType: Any?) {
        logEvent("select_order_type", bundleOf("order_type" to orderType?.toString()))
    }

    fun selectOrderType(orderType: Any?) {
        logOrderType(orderType)
    }

    fun logPromotionClick(position: Int, promotionName: String) {
        // The position is sent unchanged as an Int under "index".
        logEvent("select_promotion", bundleOf("index" to position, "promotion_name" to promotionName))
    }

    fun viewItem(orderType: Any?) {
        logEvent("view_item", bundleOf("order_type" to orderType?.toString()))
    }

    fun selectItem(name: String, itemCode: String, items: List<TrackingSelectItemData>) {
        // The items list becomes one string of itemId:itemName pairs joined by ", ", for example
        // "12:Burger, 15:Fries".
        logEvent("select_item", bundleOf(
            "item_name" to name,
            "item_id" to itemCode,
            "items" to items.joinToString { "${it.itemId}:${it.itemName}" }
        ))
    }

    fun trackAddToCart(price: Double, orderType: Any?) {
        logEvent("add_to_cart", bundleOf("value" to price, "order_type" to orderType?.toString()))
    }

    fun trackViewCart(total: Double, orderType: Any?) {
        logEvent("view_cart", bundleOf("value" to total, "order_type" to orderType?.toString()))
    }

    fun trackCustomizeMenu(price: Double, orderType: Any?) {
        logEvent("customize_menu", bundleOf("value" to price, "order_type" to orderType?.toString()))
    }

    fun trackOutletSelected(outletCode: String, detail: Any?) {
        logEvent("select_outlet", bundleOf("outlet_code" to outletCode, "detail" to detail?.toString()))
    }

    fun trackLocationEnabled() {
        logEvent("location_enabled")
    }

    fun localisationStart() {
        logEvent("localisation_start")
    }

    fun signInStart(method: String) {
        logEvent("sign_in_start", bundleOf("method" to method))
    }

    fun registrationStart() {
        logEvent("registration_start")
    }

    fun forgotPassword() {
        logEvent("forgot_password")
    }

    fun trackSignUp(
        userId: String,
        otpCode: String,
        phoneNumber: String,
        sendOtpSuccess: Boolean,
        verifyOtpSuccess: Boolean,
        otpMethod: Any?
    ) {
        // Only the user id, the two success flags and the method as text go into the bundle.
        logEvent("sign_up", bundleOf(
            "user_id" to userId,
            "send_otp_success" to sendOtpSuccess,
            "verify_otp_success" to verifyOtpSuccess,
            "otp_method" to otpMethod?.toString()
        ))
    }

    fun setUserIdentity(userId: String) {
        // Sets the user id on the analytics instance, so it applies to later events rather than to
        // a single one.
        firebaseAnalytics.setUserId(userId)
    }

    fun purchaseSuccess(userId: String, orderId: String, paymentAmount: Double, paymentMethod: String) {
        // The order id goes under "transaction_id" and the amount under "value", next to the
        // payment method under "payment_type".
        logEvent("purchase", bundleOf(
            "user_id" to userId,
            "transaction_id" to orderId,
            "value" to paymentAmount,
            "payment_type" to paymentMethod
        ))
    }

    fun pushNotifBirthday() {
        logEvent("push_notif_birthday")
    }

    fun pushNotifBirthdayBeforeBirthday() {
        logEvent("push_notif_birthday_before_birthday")
    }

    fun onBirthdayNotification() {
        logEvent("push_notif_birthday_open")
    }

    fun onVoucherGiftNotification() {
        logEvent("push_notif_voucher_gift_open")
    }

    fun trackSocialLogin() {
        logEvent("social_login")
    }

    fun trackOtpRequested(method: String, source: String) {
        logEvent("otp_requested", bundleOf("method" to method, "source" to source))
    }

    fun trackOtpInvalid(method: String, source: String) {
        logEvent("otp_invalid", bundleOf("method" to method, "source" to source))
    }

    fun scanQrOutlet() {
        logEvent("scan_qr_outlet")
    }

    fun scanQrBounceBack() {
        logEvent("scan_qr_bounce_back")
    }

    /**
     * Session recording is a vendor service that is not part of this build; nothing starts.
     */
    fun startUxCam() {
    }
}
