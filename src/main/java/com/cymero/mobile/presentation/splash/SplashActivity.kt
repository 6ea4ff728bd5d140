/*
 * Runs the splash screen: each resume rebuilds any notification payload from the intent extras and
 * runs device checks, then asks the view model for an OTP or session decision. The observers in
 * observeViewModel answer with dialogs, or with scheduleNavigation, which waits 1500 ms and then
 * opens a screen chosen by notification type or deep link. showLoadingAnimation starts the
 * Firebase dynamic link lookup; it can rewrite intent.data and store UTM values. onResume writes
 * notificationOrder and the link lookup writes intent.data, and the delayed runnable reads both
 * only when it fires.
 */
package com.cymero.mobile.presentation.splash

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.NotificationOrder
import com.cymero.mobile.extension.handleDeepLink
import com.cymero.mobile.extension.openOnBoarding
import com.cymero.mobile.extension.isSignedIn
import com.cymero.mobile.extension.logOut
import com.cymero.mobile.extension.openNotificationSettings
import com.cymero.mobile.extension.dialPhone
import com.cymero.mobile.extension.showConfirmationDialog
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.showNoConnectionDialog
import com.cymero.mobile.extension.putNotificationType
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOpenVoucher
import com.cymero.mobile.extension.putOrderId
import com.cymero.mobile.extension.putPromoId
import com.cymero.mobile.extension.toStringMap
import com.cymero.mobile.presentation.common.AppDeepLink
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.dana.SessionStatus
import com.cymero.mobile.presentation.home.HomeActivity
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity
import com.cymero.mobile.presentation.order.finddriver.FindingDriverActivity
import com.cymero.mobile.presentation.promotion.PromotionActivity
import com.cymero.mobile.presentation.promotion.PromotionDetailActivity
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.DeviceIdentifier
import com.cymero.mobile.utils.isOnline
import identity.UniqueIdGenerator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_splash.flHeaderNav

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<SplashActivityViewModel>() {

    /**
     * Runs on every construction, so the native library is loaded before onResume calls isBst;
     * System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found.
     */
    init {
        System.loadLibrary("native-lib")
    }

    /**
     * Created lazily on first use and used only by the voucher gift and birthday analytics calls;
     * showLoadingAnimation builds its own separate AnalyticsTracker.
     */
    private val navigatorLazy by lazy { AnalyticsTracker() }
    /**
     * Set in onResume and read later by the delayed navigation runnable, so it reflects the extras
     * seen at the latest resume.
     */
    private var notificationOrder: NotificationOrder? = null
    /**
     * Holds only the session-timeout dialog, so dismissDialog never closes the notification or
     * illegal-app dialogs.
     */
    private var dialog: Dialog? = null
    private var orderJson: String? = null

    // Implemented in native-lib; a positive result marks the app as illegal
    private external fun isBst(): Int

    /**
     * The viewModels() delegate gives the activity-scoped instance, so repeated calls return the
     * same view model.
     */
    override fun createViewModel(): SplashActivityViewModel {
        val splashViewModel: SplashActivityViewModel by viewModels()
        return splashViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    /**
     * Hides the header, asks for the public IP and starts the dynamic link lookup while the
     * loading animation shows.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        AnalyticsTracker().startUxCam()
        flHeaderNav.visibility = View.GONE
        viewModel.fetchPublicIp()
        observeDynamicLinks()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.sessionStatus.observe(this, NonNullObserver { resource ->
            if (resource == null || resource.status !is SessionStatus) return@NonNullObserver
            when (resource.status) {
                // Onboarding logs out first; its onOpen callback is used only when no notification
                // payload is present.
                SessionStatus.ON_BOARDING -> {
                    logOut()
                    scheduleNavigation { openOnBoarding(intent) }
                }
                SessionStatus.KFC_NOT_LOGIN -> {
                    logOut()
                    scheduleNavigation()
                }
                SessionStatus.KFC_LOGIN -> scheduleNavigation()
                // A non-String payload becomes an empty phone number through the safe cast and
                // orEmpty.
                SessionStatus.NEED_OTP -> {
                    val phoneNumber = resource.data as? String
                    showSessionTimeoutDialog(phoneNumber.orEmpty())
                }
            }
        })

        // True shows a prompt to enable notifications; OK opens the system settings, while Cancel
        // and the false case both continue with checkUserLogin.
        viewModel.otpRetry.observe(this, NonNullObserver { showOtpScreen ->
            if (showOtpScreen) {
                val dialogTitle = resources.getString(R.string.generic_dialoggenablenotification_header)
                val dialogBody = resources.getString(R.string.generic_dialoggenablenotification_body)
                val cancelBtnTitle = resources.getString(R.string.generic_dialogbutton_cancel)
                val submitBtnTitle = resources.getString(R.string.generic_dialogbutton_ok)

                showConfirmationDialog(
                    title = dialogTitle,
                    message = dialogBody,
                    rightButtonText = cancelBtnTitle,
                    leftButtonText = submitBtnTitle,
                    onLeft = { openNotificationSettings() },
                    onRight = { viewModel.checkUserLogin() }
                )
            } else {
                viewModel.checkUserLogin()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Clears the session-timeout dialog when the activity leaves the foreground, so it is not
        // left attached.
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()

        // With no extras the whole block is skipped and notificationOrder keeps whatever value it
        // had before.
        intent.extras?.run {
            val isNotification = containsKey("notificationType")
            orderJson = getString("NotificationOrder", null)
            // The JSON extra wins; the field-by-field build from extras runs only when that extra
            // is absent or Gson gives null, and only if a notificationType key exists.
            notificationOrder = orderJson?.let {
                GsonBuilder().setLenient().create().fromJson(it, NotificationOrder::class.java)
            } ?: if (isNotification) NotificationOrder().apply {
                notificationType = getString("notificationType")
                orderId = getString("orderId")
                promoId = getString("promoID")
                message = getString("message", "")
            } else null
        }

        // All four checks must pass to continue: storage validity false, no current id, no unique
        // id, and isBst at most zero. If any one fails, the blocking alert below shows instead.
        if (!DeviceIdentifier().isInternalStorageValid(this) &&
            !UniqueIdGenerator.hasCurrentId() &&
            !UniqueIdGenerator.hasUniqueId(this) { } &&
            isBst() <= 0
        ) {
            if (isOnline()) {
                // Signed-in users pass the current notification permission to the OTP retry logic,
                // which then drives otpRetry; everyone else goes through checkOtpRequired.
                if (isSignedIn()) {
                    this.viewModel.updateOtpRetryCount(NotificationManagerCompat.from(this).areNotificationsEnabled())
                } else {
                    this.viewModel.checkOtpRequired()
                }
            } else {
                // Offline start shows a dialog whose action backs out of the splash.
                showNoConnectionDialog({
                    onBackPressed()
                })
            }
        } else {
            // Non-cancelable alert whose only action finishes the activity.
            val errorMessage = resources.getString(R.string.generic_dialogerrorstyle1_illegalapp_body)

            showMessageAlert(
                message = errorMessage,
                onPositive = {
                    finish()
                },
                cancelable = false
            )
        }
        // Runs on every resume, whatever the checks above decided.
        this.viewModel.updateDefaultLanguage()
    }

    private fun dismissDialog() {
        this.dialog?.run { dismiss() }
        this.dialog = null
    }

    private fun logDynamicLinkData(data: PendingDynamicLinkData?) {
        val logger = timber.log.Timber.tag("DynamicLinks")
        // Safe-call chains make every field print as null when no link data came back.
        logger.d(
            """PendingDynamicLinkData
                  | deeplink=${data?.link}
                  | clickTimestamp=${data?.clickTimestamp}
                  | extensions=${data?.extensions?.toStringMap()}
                  | minimumAppVersion=${data?.minimumAppVersion}
                  | redirectUrl=${data?.redirectUrl}
                  | utmParameters=${data?.utmParameters?.toStringMap()}
                """.trimMargin("|")
        )
    }

    private fun observeDynamicLinks() {
        val logger = timber.log.Timber.tag("DEBUG")
        // Logs the campaign already stored, before any new UTM values from this link replace it.
        logger.d(
            """Existing campaign:
            | source=${viewModel.getTrackingSource()}
            | medium=${viewModel.getTrackingMedium()}
            | name=${viewModel.getTrackingCampaign()}
        """.trimMargin("|")
        )
        // The lookup finishes asynchronously; its intent.data rewrite only affects routing if it
        // lands before the 1500 ms navigation runnable fires.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener { data: PendingDynamicLinkData? ->
                logDynamicLinkData(data)
                applyDeepLinkData(data?.link)
                data?.utmParameters?.let { trackUtmCampaign(it) }
            }
            .addOnFailureListener { cause ->
                timber.log.Timber.tag("DynamicLinks").w(cause)
            }
    }

    private fun applyDeepLinkData(deeplink: Uri?) {
        val uri = AppDeepLink.extractLinkUri(deeplink)
        // Only internal voucher QR links are copied into intent.data, where routeFromIntent later
        // reads them; other links leave the intent unchanged.
        if (AppDeepLink.parseDeepLink(uri) is AppDeepLink.VoucherQrInternal) {
            intent.data = uri
        }
    }

    private fun scheduleNavigation(onOpen: (() -> Unit)? = null) {
        val delayedTime: Long = 1500
        // The posted runnable reads notificationOrder and intent.data only when it fires, not when
        // it is scheduled.
        Handler().postDelayed({
            when {
                notificationOrder != null -> {
                    // First pass fires analytics only; e.g. BIRTHDAY_NOTIFICATION logs the
                    // birthday event here and then opens PromotionDetailActivity in the second
                    // when.
                    when (notificationOrder?.notificationType) {
                        "GENERATE_VOUCHER_GIFT" -> runVoucherGiftAction()
                        "BIRTHDAY_NOTIFICATION" -> runBirthdayAction()
                    }
                    when (notificationOrder?.notificationType) {
                        "NEW_VOUCHER_UPLOAD",
                        "LOYALTY_QR_ORDER" -> {
                            // NEW_TASK with CLEAR_TASK starts a fresh task, so the splash is
                            // dropped from the back stack.
                            Intent(this, HomeActivity::class.java).apply {
                                putOpenVoucher(true)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(this)
                            }
                        }

                        "ORDER_STATUS_UPDATE",
                        "UNPAID_ORDER_REMINDER",
                        "FINDING_NEW_DRIVER" -> {
                            // The order screen is opened without the task-clearing flags that the
                            // other branches use.
                            openOrderDetails(notificationOrder?.orderId)
                        }

                        "FINDING_DRIVER" -> {
                            Intent(this, FindingDriverActivity::class.java).apply {
                                putOpenFrom(OPEN_FROM_PN)
                                putOrderId(notificationOrder?.orderId ?: "")
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(this)
                            }
                        }

                        "BIRTHDAY_NOTIFICATION",
                        "GENERATE_VOUCHER_GIFT" -> {
                            Intent(this, PromotionDetailActivity::class.java).apply {
                                putPromoId(notificationOrder?.promoId.toString())
                                putNotificationType(notificationOrder?.notificationType.toString())
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(this)
                            }
                        }

                        else -> routeFromIntent()
                    }

                }

                // Example: a KFC_NOT_LOGIN session with no payload and no onOpen goes to
                // routeFromIntent.
                onOpen != null -> onOpen()
                else -> routeFromIntent()
            }
        }, delayedTime)
    }

    private fun runVoucherGiftAction() {
        navigatorLazy.onVoucherGiftNotification()
    }

    private fun runBirthdayAction() {
        navigatorLazy.onBirthdayNotification()
    }

    private fun openPromotionList() {
        startActivity(Intent(this, PromotionActivity::class.java))
    }

    private fun routeFromIntent() {
        // Parses intent.data, which the dynamic link lookup may already have replaced with a
        // voucher QR link.
        val appDeepLink = AppDeepLink.parseDeepLink(intent.data)
        // A promo-list link opens the list and finishes the splash. Everything else goes through
        // handleDeepLink.
        if (appDeepLink is AppDeepLink.PromoList) {
            openPromotionList()
            finish()
        } else {
            handleDeepLink(intent)
        }
    }

    private fun openOrderDetails(orderId: String?) {
        when (orderId) {
            // With no order id there is nothing to open, so routing falls back to the intent's
            // deep link.
            null -> routeFromIntent()
            else -> {
                Intent(applicationContext, OrderDetailsActivity::class.java).apply {
                    putOrderId(orderId)
                    putOpenFrom(OPEN_FROM_PN)
                    startActivity(this)
                }
            }
        }
    }

    private fun trackUtmCampaign(bundle: Bundle) {
        // An empty bundle leaves the stored campaign untouched; keys that are missing are saved as
        // empty strings.
        if (bundle.isEmpty) return
        viewModel.saveTrackingParams(
            bundle.getString("utm_source").orEmpty(),
            bundle.getString("utm_medium").orEmpty(),
            bundle.getString("utm_campaign").orEmpty()
        )
    }

    private fun showSessionTimeoutDialog(phoneNumber: String) {
        // Closes any earlier session dialog first, so only one is tracked in the dialog field.
        this.dismissDialog()
        if (this.dialog != null) return
        val title = resources.getString(R.string.generic_dialogsessiontimeout_header)
        val message = getString(R.string.generic_dialogsessiontimeout_registration_body, phoneNumber)

        // OK routes to the start screen through the view model; the other button dials the same
        // number shown in the message.
        this.dialog = showConfirmationDialog(
            title = title,
            message = message,
            leftButtonText = getString(R.string.generic_dialogbutton_ok),
            onLeft = { viewModel.routeToStartScreen() },
            onRight = { dialPhone(phoneNumber) }
        )
    }

    companion object {
        /**
         * Marker passed to the order screens to say they were opened from a push notification.
         */
        private const val OPEN_FROM_PN = "OPEN_FROM_PN"
    }
}
