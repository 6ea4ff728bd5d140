/*
 * Extension functions on Activity that open the app's screens, ask for runtime permissions, route
 * an incoming intent back to a parent screen, and adjust the window, clipboard and transitions.
 * Screens that need an account first check isSignedIn and otherwise call openLogin with an
 * open-from tag. The tags used here (OPEN_FROM_HMD, OPEN_FROM_CAT, OPEN_FROM_PNP) are also among
 * the values handleDeepLink reads back through getOpenFrom. The permission helpers either proceed
 * at once or call requestPermissions with a fixed code from 1001 to 1004, and the answer arrives
 * later in the activity's permission result. The screen-size helpers cache their values in
 * file-level variables that every activity in the process shares.
 */
package com.cymero.mobile.extension

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cymero.mobile.R
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import com.cymero.mobile.presentation.address.SearchAddressActivity
import com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultActivity
import com.cymero.mobile.presentation.forgotpassword.ForgotPasswordActivity
import com.cymero.mobile.presentation.home.HomeActivity
import com.cymero.mobile.presentation.login.LoginActivity
import com.cymero.mobile.presentation.login.TermsPrivacyActivity
import com.cymero.mobile.presentation.onboarding.OnBoardingActivity
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity
import com.cymero.mobile.presentation.order.menu.OrderActivity
import com.cymero.mobile.presentation.order.webview.OttoPayWebViewActivity
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.presentation.payment.PaymentQrisMidtransActivity
import com.cymero.mobile.presentation.paypick.NearbyOutletActivity
import com.cymero.mobile.presentation.profile.EditProfileActivity
import com.cymero.mobile.presentation.promotion.PromotionDetailActivity
import com.cymero.mobile.presentation.register.RegisterActivity
import com.cymero.mobile.utils.TermsPrivacyPromoType
import kotlin.math.max

/**
 * Signed-in users go straight to address search. Others go to login tagged OPEN_FROM_HMD, a tag
 * that handleDeepLink maps to HomeActivity.
 */
fun Activity.openSearchAddress() {
    if (isSignedIn()) {
        startActivity(Intent(this, SearchAddressActivity::class.java))
    } else {
        openLogin(from = "OPEN_FROM_HMD")
    }
}

/**
 * Works like openSearchAddress, but it also stamps the catering order type on the intent.
 * Signed-out users get login tagged OPEN_FROM_CAT.
 */
fun Activity.openSearchAddressFromCatering() {
    if (isSignedIn()) {
        val intent = Intent(this, SearchAddressActivity::class.java).apply {
            putOrderType(OrderType.CateringOrderType)
        }
        startActivity(intent)
    } else {
        openLogin(from = "OPEN_FROM_CAT")
    }
}

/**
 * The chosen terms, privacy or promo type travels under the IS_FROM extra key.
 */
internal fun Activity.openTermsPrivacy(to: TermsPrivacyPromoType) {
    val intent = Intent(this, TermsPrivacyActivity::class.java)
    intent.putExtra("IS_FROM", to)
    startActivity(intent)
}

/**
 * The callback runs only when CAMERA is already granted. Otherwise this only asks, under code
 * 1002, and the callback is not called here.
 */
fun Activity.requestCameraPermission(permissionInvoke: () -> Unit) {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1002)
    } else {
        permissionInvoke.invoke()
    }
}

/**
 * Returns true when either fine or coarse location is held, or below API 23 (M), where
 * install-time grants apply. Otherwise it asks for both under code 1001 and returns false, so
 * false means a request is pending, not that it was refused.
 */
fun Activity.requestLocationPermission(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val locationCheck = (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION))

        return if (locationCheck) {
            true
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                1001
            )
            false
        }
    }
    return true
}

/**
 * Each known tag retargets the incoming intent with setClass and navigates up to it.
 * OPEN_FROM_SAVE_ADDRESS goes to SearchAddressActivity, OPEN_FROM_ADD_MENU goes to OrderActivity,
 * and the rest go to HomeActivity. An unknown or absent tag restarts Home in a cleared task,
 * passing the intent along only when it carries a data URI.
 */
fun Activity.handleDeepLink(intent: Intent) {
    when (intent.getOpenFrom()) {
        "OPEN_FROM_HISTORY" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, HomeActivity::class.java)
        )
        "OPEN_FROM_SAVE_ADDRESS" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, SearchAddressActivity::class.java)
        )
        "OPEN_FROM_ADD_MENU" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, OrderActivity::class.java)
        )
        "OPEN_FROM_PROFILE" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, HomeActivity::class.java)
        )
        "OPEN_FROM_CAT" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, HomeActivity::class.java)
        )
        "OPEN_FROM_VOUCHER" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, HomeActivity::class.java)
        )
        "OPEN_FROM_HMD" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, HomeActivity::class.java)
        )
        "OPEN_FROM_PNP" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, HomeActivity::class.java)
        )
        "OPEN_FROM_QR" -> NavUtils.navigateUpTo(
            this,
            intent.setClass(this, HomeActivity::class.java)
        )
        else -> openHome(if (intent.data == null) null else intent)
    }
    // Every branch reaches this line, so this activity closes both after navigating up and after
    // restarting Home.
    finish()
}

/**
 * Below API 30 (R) this returns true without checking. From R on, a missing READ_PHONE_STATE grant
 * is requested under code 1004 and false is returned.
 */
fun Activity.requestPhoneStatePermission(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        // for below R, it does not need to request permission
        return true
    }

    val phoneStateCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
    if (phoneStateCheck != PackageManager.PERMISSION_GRANTED) {
        // request phone state permission
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            1004
        )
        return false
    }

    return true
}

/**
 * Same pattern as requestCameraPermission, for READ_EXTERNAL_STORAGE under code 1003.
 */
fun Activity.requestStoragePermission(permissionInvoke: () -> Unit) {

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            1003
        )
    } else {
        permissionInvoke.invoke()
    }
}

fun Activity.copyToClipboard(content: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip carries no label, only the plain text.
    val clip = ClipData.newPlainText(null, content)
    clipboard.setPrimaryClip(clip)
}

/**
 * Zero means not measured yet. After the first measurement every activity gets the stored value,
 * because nothing resets it.
 */
private var cachedLongestSide: Int = 0
fun Activity.getScreenLongestSide(): Int {
    if (cachedLongestSide == 0) {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getRealSize(size)
        // Taking the larger side of the real display size makes the value independent of
        // orientation. For example, 1080×2400 and 2400×1080 both give 2400.
        cachedLongestSide = max(size.x, size.y)
    }
    return cachedLongestSide
}

/**
 * Also filled once and never reset, so later calls return the width from the first call, whatever
 * the orientation is then.
 */
private var cachedWidth: Int = 0
fun Activity.getScreenWidth(): Int {
    if (cachedWidth == 0) {
        windowManager.defaultDisplay.run {
            DisplayMetrics().let {
                // getMetrics gives the size available to the app, which can be smaller than the
                // getRealSize result used above.
                getMetrics(it)
                cachedWidth = it.widthPixels
            }
        }
    }
    return cachedWidth
}

/**
 * A null activity returns early. The assignment replaces every other systemUiVisibility flag
 * rather than adding this one.
 */
fun setLightStatusBar(activity: Activity?) {
    // Change status bar text color to dark if platform support
    activity ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.setupWindow() = setLightStatusBar(this)

/**
 * Pads the content view by the system bar insets, so a layout drawn edge to edge stays clear of
 * the bars.
 */
fun Activity.setupInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/**
 * Closes this activity and every activity below it in the task.
 */
fun Activity.exitApp() {
    finishAffinity()
}

/**
 * Starts the screen again from the given intent and closes this instance.
 */
fun Activity.relaunch(intent: Intent) {
    finish()
    startActivity(intent)
}

/**
 * True only while the activity is neither finishing nor destroyed.
 */
fun Activity.isActivityActive(): Boolean = !isFinishing && !isDestroyed

fun isActivityAlive(activity: Activity): Boolean = activity.isActivityActive()

fun Activity.openEditProfile(focusToTextFieldEmail: Boolean) {
    startActivity(Intent(this, EditProfileActivity::class.java).apply {
        putFocusToTextFieldEmail(focusToTextFieldEmail)
    })
}

/**
 * Targeting the Play Store package keeps the link out of the browser. If no activity resolves the
 * intent, nothing starts. Despite its name, appPackageName holds the full details URL.
 */
fun Activity.openPlayStoreListing() {
    val appId = "com.example.app"
    val appPackageName = "https://play.google.com/store/apps/details?id=$appId"
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(appPackageName)
    intent.setPackage("com.android.vending")
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * Keeps the given intent's data and extras but retargets it to HomeActivity, or builds a fresh
 * one. The flags clear the task so Home is left as its only screen.
 */
fun Activity.openHome(intent: Intent? = null) {
    val intentHomeActivity = intent?.setClass(this, HomeActivity::class.java) ?: Intent(this, HomeActivity::class.java)
    startActivity(intentHomeActivity.apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    })
}

/**
 * A passed intent is reused after retargeting, and the open-from tag is always written, as an
 * empty string by default.
 */
fun Activity.openLogin(intent: Intent? = null, from: String = "") {
    val intentForLoginActivity = if (intent != null) {
        intent.setClass(this, LoginActivity::class.java)
    } else {
        Intent(this, LoginActivity::class.java)
    }
    intentForLoginActivity.putOpenFrom(from)
    startActivity(intentForLoginActivity)
}

/**
 * Unlike openLogin, this clears the whole task and writes no open-from tag.
 */
fun Activity.openLoginClearingStack(intent: Intent) {
    startActivity(intent.apply {
        setClass(this@openLoginClearingStack, LoginActivity::class.java)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    })
}

/**
 * The order type goes under the orderType extra. Signed-out users go to login tagged
 * OPEN_FROM_PNP.
 */
fun Activity.openNearbyOutlet(orderType: OrderType) {
    if (isSignedIn()) {
        val intent = Intent(this, NearbyOutletActivity::class.java)
        intent.putExtra("orderType", orderType)
        startActivity(intent)
    } else {
        openLogin(from = "OPEN_FROM_PNP")
    }
}

/**
 * Same cleared-task pattern as openLoginClearingStack, aimed at onboarding.
 */
fun Activity.openOnBoarding(intent: Intent) {
    startActivity(intent.apply {
        setClass(this@openOnBoarding, OnBoardingActivity::class.java)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    })
}

/**
 * A null order id never opens details. It restarts Home in a cleared task instead.
 */
fun Activity.openOrderDetails(orderId: String?, openFrom: String) {
    if (orderId != null) {
        startActivity(
            Intent(this, OrderDetailsActivity::class.java)
                .apply {
                    putOrderId(orderId)
                    putOpenFrom(openFrom)
                })
    } else {
        openHome()
    }
}

fun Activity.openOttoPayResult(result: String, orderId: String) {
    val intent = Intent(this, OttoPayPaymentResultActivity::class.java)
    intent.putOttopayResult(result)
    intent.putOrderId(orderId)
    // If a result screen is already in the task, the activities above it close and it receives
    // this intent, instead of a second copy being stacked.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    startActivity(intent)
}

fun Activity.openOttoPayWebView(checkoutURL: String, orderId: String) {
    val intent = Intent(this, OttoPayWebViewActivity::class.java)
    intent.putCheckoutUrl(checkoutURL)
    intent.putOrderId(orderId)
    startActivity(intent)
}

/**
 * The extras go under the OPEN_FROM and MIDTRANS_ORDER_STATUS keys.
 */
fun Activity.openMidtransQris(openFrom: String, status: MidtransOrderStatusEntity) {
    val intent = Intent(this, PaymentQrisMidtransActivity::class.java)
    intent.putExtra("OPEN_FROM", openFrom)
    intent.putExtra("MIDTRANS_ORDER_STATUS", status)
    startActivity(intent)
}

fun Activity.openPromotionDetail(promotionId: String) {
    startActivity(Intent(this, PromotionDetailActivity::class.java).apply {
        putPromoId(promotionId)
    })
}

fun Activity.openRegister() {
    startActivity(Intent(this, RegisterActivity::class.java))
}

/**
 * Meant to follow finish or startActivity. The zero enter animation shows the incoming screen
 * without animation while this one slides out with bottom_out.
 */
fun Activity.slideOutBottom() {
    overridePendingTransition(0, R.anim.bottom_out)
}

fun Activity.fadeTransition() {
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
}

fun Activity.openForgotPassword() {
    startActivity(Intent(this, ForgotPasswordActivity::class.java))
}
