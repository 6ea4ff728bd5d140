/*
 * Listens for local ACTION_NOTIFICATION broadcasts while the activity is resumed. Each payload is
 * parsed as a NotificationOrder JSON and handled by notificationType with a bottom sheet, a
 * dialog, an analytics event or a jump to OrderDetailsActivity. On top of BaseViewModelActivity,
 * observeViewModel adds a session-mismatch dialog. onResume and onPause pair the receiver
 * registration with the view model's session and image-update listeners. Both dialog callbacks,
 * onConfirm and onReasonSelected, lead to openOrderDetails, which ignores a null id and marks the
 * launch as coming from a push notification.
 */
package com.cymero.mobile.presentation.common.base

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.dorlaza.DorlaZaResult
import com.cymero.mobile.R
import com.cymero.mobile.domain.order.entity.NotificationOrder
import com.cymero.mobile.extension.invokeIfSignedIn
import com.cymero.mobile.extension.openLogin
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.putOrderId
import com.cymero.mobile.extension.setOrderId
import com.cymero.mobile.extension.setPnMsg
import com.cymero.mobile.extension.setPnTitle
import com.cymero.mobile.extension.showAlertBottomSheet
import com.cymero.mobile.extension.showAlertDialog
import com.cymero.mobile.extension.showPermissionDialog
import com.cymero.mobile.extension.showResultBottomSheet
import com.cymero.mobile.extension.trackEvent
import com.cymero.mobile.presentation.common.bottomdialog.ActionBottomDialog
import com.cymero.mobile.presentation.common.bottomdialog.FindingNewDriverDialog
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity
import com.cymero.mobile.utils.createGson
import com.cymero.mobile.utils.isNonBlank
import logging.Logger
import receiver.NotificationReceiver

/**
 * Base activity that handles the push notification broadcast for the activities extending it, so only handle it here.
 * make sure you don't have duplicate listener for push notification in your activity if you expand to this class
 */
abstract class NotificationBaseActivity<T : BaseViewModel> : BaseViewModelActivity<T>(), FindingNewDriverDialog.Callback,
    ActionBottomDialog.ConfirmListener {

    companion object {
        private const val TAG = "NotificationBroadcastReceiver"
    }

    /**
     * Set to false the first time the session dialog is shown and never reset here, so that dialog
     * appears at most once per activity instance.
     */
    private var canShowSessionDialog = true

    /**
     * Lazy, so onResume and onPause register and unregister the same receiver instance; a fresh
     * instance could not be unregistered.
     */
    private val notificationReceiver by lazy {
        NotificationReceiver { pushData ->
            val notification = createGson().fromJson(pushData, NotificationOrder::class.java)
            // A payload that Gson turns into null is skipped without any message.
            notification?.let {
                Logger.getLogger(TAG).debug("""
                    |${javaClass.simpleName}
                    |notification=$notification
                    |allowedToShowPopUpNotification=${notification.allowedToShowPopUpNotification()}
                """.trimMargin())
                // Types not listed here, and unknown strings, are ignored.
                when (notification.notificationType) {
                    "FINDING_NEW_DRIVER" -> {
                        showMessageSheet(notification.orderId)
                    }
                    "OTTOPAY_PAYMENT_SUCCESS" -> {
                        // The analytics event is sent only when the notification allows
                        // redirecting to the success page; nothing is shown on screen.
                        if (notification.allowRedirectToSuccessPage()) {
                            logSuccess(notification.orderId)
                        }
                    }
                    "PAYMENT_CONFIRM_CATERING", "COMPLETED_CATERING", "ADMIN_APPROVE_CATERING" -> {
                        showAlertBottomSheet(title = notification.title,
                            message = notification.message, R.drawable.ic_order_check)
                    }
                    "PAYMENT_EXPIRED_CATERING", "PAYMENT_REJECT_CATERING", "ORDER_REJECT_CATERING" -> {
                        showAlertBottomSheet(title = notification.title,
                            message = notification.message, R.drawable.ic_failure)
                    }
                    "ORDER_STATUS_UPDATE" -> {
                        // Proceeds if a pop-up is allowed or a blocked reason is present. A
                        // notification without an orderId is dropped here even when it passes.
                        if (notification.allowedToShowPopUpNotification() || notification.blockedReason.isNonBlank()) {
                            val orderId = notification.orderId
                            if (orderId != null) {
                                // The first matching rule wins. Cancelled orders, or deliveries
                                // cancelled or without a driver, get the failure sheet.
                                // PAYMENT_SUCCESS counts as success only for HMD, and TRANSFERRED
                                // only for PNP or DRT. So an order with orderStatus TRANSFERRED
                                // and orderType HMD falls to the generic dialog below.
                                if (notification.orderStatus == "CANCELLED" || notification.deliveryStatus in listOf(
                                        "CANCELLED", "DRIVER_NOT_FOUND")) {
                                    val title: String = getString(R.string.title_notification_payment_failed)
                                    val body: String = getString(R.string.subtitle_notification_payment_failed)
                                    this.showTitleMessageSheet(orderId, title, body)
                                } else if (notification.orderStatus == "PAYMENT_SUCCESS" && notification.orderType == "HMD") {
                                    val title: String = getString(R.string.title_notification_payment_success)
                                    val body: String = getString(R.string.subtitle_notification_payment_success)
                                    this.showTitleMessageSheet(orderId, title, body)
                                } else if (notification.orderStatus == "TRANSFERRED" &&
                                    (notification.orderType == "PNP" || notification.orderType == "DRT")) {
                                    val title: String = getString(R.string.title_notification_payment_success)
                                    val body: String = getString(R.string.subtitle_notification_payment_success)
                                    this.showTitleMessageSheet(orderId, title, body)
                                } else {
                                    // The generic dialog gets the id from
                                    // getOrderIdAccordingToOrderStatus, while its action opens
                                    // details with notification.orderId.
                                    showPermissionDialog(
                                        notification.title, notification.message, notification.getOrderIdAccordingToOrderStatus(), {
                                            // When this activity is already the order details
                                            // screen, it re-runs onPause and onResume to refresh in place.
                                            // Otherwise a second details screen would be started.
                                            val topActivityName: String = this@NotificationBaseActivity.localClassName
                                            if (topActivityName.lowercase().contains("orderdetailsactivity")) {
                                                onPause()
                                                onResume() // is already in order details page just refresh the page
                                            } else {
                                                openOrderDetails(notification.orderId)
                                            }
                                        }, clearMessage = true)
                                }
                            }
                        }
                    }
                    "NEW_VOUCHER_UPLOAD" -> showResultBottomSheet(DorlaZaResult.CrmResult)
                    "LOYALTY_QR_ORDER" -> showAlertDialog(notification.title, notification.message)
                }
            }
        }
    }

    private fun logSuccess(orderId: String?) {
        // Kotlin's toString on a null String? yields the text "null", so a missing id is still
        // logged as a label.
        trackEvent(this@NotificationBaseActivity, "success", orderId.toString())
    }

    /**
     * The title, message and orderId reach ActionBottomDialog only through its arguments bundle.
     * Its confirm action comes back through onConfirm with that id.
     */
    private fun showTitleMessageSheet(orderId: String, title: String, body: String) {
        val actionBottomSheet = ActionBottomDialog()
        val bundle = Bundle()
        bundle.setPnTitle(title)
        bundle.setPnMsg(body)
        bundle.setOrderId(orderId)
        actionBottomSheet.arguments = bundle
        actionBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        actionBottomSheet.show(supportFragmentManager, actionBottomSheet::class.java.simpleName)
    }

    /**
     * Shows nothing without an order id. Otherwise the id is passed in the arguments, and a reason
     * chosen in the dialog returns through onReasonSelected.
     */
    private fun showMessageSheet(orderId: String?) {
        if (orderId == null) return
        val findingNewDriverDialog = FindingNewDriverDialog()
        val bundle = Bundle()
        bundle.setOrderId(orderId)
        findingNewDriverDialog.arguments = bundle
        findingNewDriverDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        findingNewDriverDialog.show(supportFragmentManager, FindingNewDriverDialog::class.java.simpleName)
    }

    private fun openOrderDetails(orderId: String?) {
        orderId?.let {
            val intent = Intent(applicationContext, OrderDetailsActivity::class.java)
            intent.putOrderId(it)
            // OPEN_FROM_PN tells OrderDetailsActivity that it was opened from a push notification.
            intent.putOpenFrom("OPEN_FROM_PN")
            startActivity(intent)
        }
    }

    override fun onConfirm(orderId: String) {
        // Blank ids are ignored, so confirming a sheet without a usable id just closes it.
        if (orderId.isNonBlank()) {
            openOrderDetails(orderId)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        maintenanceViewModel.sessionMismatch.observe(this, NonNullObserver {
            // The check requires both a true mismatch and no earlier dialog. The flag is cleared
            // before showing, so repeated emissions cannot stack dialogs.
            if (it && canShowSessionDialog) {
                canShowSessionDialog = false
                // The dialog cannot be cancelled. Its only way out is the positive action, which
                // clears the view model state and then opens login.
                showAlertDialog(resources.getString(R.string.kfc_session_title),
                    resources.getString(R.string.kfc_session_message), onPositive = {
                        maintenanceViewModel.cleanUp()
                        openLogin()
                    }, cancelable = false)
                // This runs as soon as the dialog is shown, without waiting for the user to
                // confirm.
                maintenanceViewModel.deleteInstanceId()
            }
        })
    }

    override fun onReasonSelected(orderId: String) {
        openOrderDetails(orderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Everything started in onResume is stopped here. The session listener is removed even when
     * observeKfcSession was skipped because the user was signed out.
     */
    override fun onPause() {
        super.onPause()
        maintenanceViewModel.removeSessionListener()
        maintenanceViewModel.removeImageUpdateListener()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The session is watched only for a signed-in user, while image updates and the
        // notification receiver are always set up.
        if (invokeIfSignedIn()) {
            maintenanceViewModel.observeKfcSession()
        }
        maintenanceViewModel.observeImageUpdates()
        // Broadcasts sent while the activity is paused are not delivered to it, since the receiver
        // is only registered between onResume and onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("ACTION_NOTIFICATION"))
    }
}
