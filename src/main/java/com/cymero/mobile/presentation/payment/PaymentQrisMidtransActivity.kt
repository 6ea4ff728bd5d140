/*
 * Shows a payment QR code with its order details, lets the user save that code to device storage
 * and lets them poll the order's transaction status. Setup runs from the showLoadingAnimation
 * hook: the intent extras are read first, then the views are bound and the click listeners are
 * wired. Status results arrive through viewModel.orderStatus and open dialogs. Those dialogs, and
 * the back or close path, route by the caller tag in extraOpenFrom: they either finish this screen
 * or open the order details screen.
 */
package com.cymero.mobile.presentation.payment

import android.os.Build
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import util.codec.DecodeUtils
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.domain.common.MidtransTransactionStatus
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import com.cymero.mobile.extension.DialogHelper
import com.cymero.mobile.extension.formatRupiah
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.hasAllPermissions
import com.cymero.mobile.extension.loadImage
import com.cymero.mobile.extension.getMediaPermissions
import com.cymero.mobile.extension.openOrderDetails
import com.cymero.mobile.extension.reformatDateString
import com.cymero.mobile.extension.saveBitmapToStorage
import com.cymero.mobile.extension.showLongMessage
import com.cymero.mobile.extension.showRequiredPermissionMessage
import com.cymero.mobile.extension.showToastRes
import com.cymero.mobile.extension.getStoragePermissions
import com.cymero.mobile.utils.TimeZoneNameHelper
import app.ids.ViewIds
import org.threeten.bp.format.DateTimeFormatter
import app.rx.SchedulerCompletableTransformer

class PaymentQrisMidtransActivity : PaymentQrisMidtransBaseActivity<PaymentQrisMidtransViewModel>() {

    /**
     * Both lateinit fields are only set in readIntentExtras. Any read before that throws
     * UninitializedPropertyAccessException, so every other setup step has to run after it.
     */
    private lateinit var extraOpenFrom: String
    private lateinit var extraMidtransStatus: MidtransOrderStatusEntity

    /**
     * ViewModelLazy is resolved at once through value, so the instance is scoped to this
     * activity's ViewModelStore and survives configuration changes.
     */
    override fun createViewModel(): PaymentQrisMidtransViewModel {
        return ViewModelLazy(
            PaymentQrisMidtransViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ).value
    }

    /**
     * Used as the setup hook. The order matters: bindPaymentDetails and the check-status listener
     * both read extraMidtransStatus, which readIntentExtras must fill first.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        readIntentExtras()
        setupHeaderAndClose()
        bindPaymentDetails()

        findViewById<MaterialButton>(ViewIds.button_download_qr_code).setOnClickListener(object :
            View.OnClickListener {
            // Each listener keeps its own timestamp, so the debounce on one button does not block
            // the others.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Clicks within 1000 ms of the last handled click are dropped. For example, a
                // click handled at 5000 ignores one at 5600 but accepts one at 6000, since 6000 -
                // 5000 is not below 1000.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }

                // Saving goes ahead only when both the storage and the media permission sets are
                // granted. Otherwise one set is requested and the save is retried in
                // onStoragePermissionResult.
                if (
                    !(
                        this@PaymentQrisMidtransActivity.hasAllPermissions(getStoragePermissions()) &&
                            this@PaymentQrisMidtransActivity.hasAllPermissions(getMediaPermissions())
                        )
                ) {
                    // API 33 (TIRAMISU) and above ask for the media permissions, older versions
                    // ask for the storage permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionLauncher.launch(getMediaPermissions())
                    } else {
                        permissionLauncher.launch(getStoragePermissions())
                    }
                } else {
                    saveQrToStorage()
                }
                // The timestamp is also stamped when a permission prompt was launched, so a quick
                // second tap cannot launch a second request.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        findViewById<MaterialButton>(ViewIds.button_check_status).setOnClickListener(object :
            View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                // The result is not returned here; it comes back through viewModel.orderStatus,
                // which observeViewModel handles.
                viewModel.fetchMidtransOrderStatus(extraMidtransStatus.orderId)
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.orderStatus.observe(
            this,
            Observer {
                // Pending shows a dialog with no action. Settlement and Expire share the same
                // routing, and any other status is ignored.
                when (it.order.transactionStatus) {
                    is MidtransTransactionStatus.Pending -> {
                        DialogHelper.showDialog(
                            context = this,
                            title = getString(R.string.title_pending_transaction),
                            isCancelable = false,
                        )
                    }

                    is MidtransTransactionStatus.Settlement -> {
                        // A caller tagged OPEN_FROM_ORDER_DETAIL is already order details, so the
                        // screen just finishes. Every other caller is sent to order details with
                        // this screen's own tag.
                        DialogHelper.showDialog(
                            context = this,
                            title = getString(R.string.title_settled_transaction),
                            isCancelable = false,
                            actionListener = {
                                if (extraOpenFrom == "OPEN_FROM_ORDER_DETAIL") {
                                    finish()
                                } else {
                                    openOrderDetails(extraMidtransStatus.orderId, "OPEN_FROM_PAYMENT_QRIS_MIDTRANS")
                                }
                            },
                        )
                    }

                    is MidtransTransactionStatus.Expire -> {
                        DialogHelper.showDialog(
                            context = this,
                            title = getString(R.string.title_expired_transaction),
                            isCancelable = false,
                            actionListener = {
                                if (extraOpenFrom == "OPEN_FROM_ORDER_DETAIL") {
                                    finish()
                                } else {
                                    openOrderDetails(extraMidtransStatus.orderId, "OPEN_FROM_PAYMENT_QRIS_MIDTRANS")
                                }
                            },
                        )
                    }

                    else -> {}
                }
            },
        )
    }

    override fun getLayoutId(): Int =
        R.layout.activity_payment_qris_midtrans

    /**
     * The system back action and the close button both end up at the confirmation dialog instead
     * of closing right away.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    private fun bindPaymentDetails() {
        // The expiry is parsed as an ISO offset date-time and rewritten as weekday, day, month
        // name, year and time, with the time zone name added after a space.
        val paymentExpired = extraMidtransStatus.order.expiry.reformatDateString(
            DateTimeFormatter.ISO_OFFSET_DATE_TIME,
            DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy HH:mm:ss"),
        ) + " " + TimeZoneNameHelper.getTimeZoneName()

        findViewById<TextView>(ViewIds.text_view_payment_expire).text = paymentExpired

        // The QR image comes from the order's qrData, run through DecodeUtils.fromBase64.
        // saveQrToStorage later saves whatever this ImageView shows.
        findViewById<ImageView>(ViewIds.image_view_qr).loadImage(
            image = DecodeUtils.fromBase64(extraMidtransStatus.order.qrData).value,
        )

        findViewById<TextView>(ViewIds.text_view_name).text = extraMidtransStatus.customer.fullName

        findViewById<TextView>(ViewIds.text_view_phone_number).text = extraMidtransStatus.customer.phone

        findViewById<TextView>(ViewIds.text_view_email).text = extraMidtransStatus.customer.email

        findViewById<TextView>(ViewIds.text_view_merchant).text =
            extraMidtransStatus.order.destinationStore.storeName

        findViewById<TextView>(ViewIds.text_view_order_number).text = extraMidtransStatus.orderId

        // Non-numeric amounts give null, which leaves the TextView empty. For example, "15000"
        // becomes 15000.0 before formatRupiah.
        findViewById<TextView>(ViewIds.text_view_total_payment).text =
            extraMidtransStatus.order.amount.toDoubleOrNull()?.formatRupiah()
    }

    private fun readIntentExtras() {
        // A missing caller tag or order status fails fast with IllegalArgumentException before any
        // view is bound.
        extraOpenFrom = requireNotNull(intent?.getOpenFrom())
        extraMidtransStatus = requireNotNull(
            intent?.getParcelableExtra<MidtransOrderStatusEntity>("MIDTRANS_ORDER_STATUS"),
        )
    }

    /**
     * Registered as a property initializer, so it is in place before the activity starts, as the
     * Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { onStoragePermissionResult(it) }

    private fun saveQrToStorage() {
        // The file name is a fixed prefix plus the order ID, so saving the same order twice reuses
        // the same name.
        val fileName = "KFC_QR_${extraMidtransStatus.orderId}"
        // The success toast and error message come from the doOn operators. The empty subscribe
        // handlers keep errors from reaching RxJava's global error handler.
        val saveDisposable = findViewById<ImageView>(ViewIds.image_view_qr)
            .saveBitmapToStorage(fileName)
            .compose(SchedulerCompletableTransformer())
            .doOnComplete(::showImageSavedToast)
            .doOnError { showLongMessage(it.message ?: getString(R.string.unknown_error)) }
            .subscribe({}, {})
        // Handing the disposable to addDisposable ties the pending save to this screen's cleanup.
        addDisposable(saveDisposable)
    }

    private fun setupHeaderAndClose() {
        // The shared header navigation is hidden; closing is handled only by button_close.
        findViewById<FrameLayout>(ViewIds.flHeaderNav)
            .visibility = View.GONE
        findViewById<ImageButton>(ViewIds.button_close).setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }
                // Routed through onBackPressed so that the close button gets the same confirmation
                // dialog as system back.
                onBackPressed()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    private fun onStoragePermissionResult(results: Map<String, Boolean>) {
        // all() is true for an empty result map, so an empty result also leads to a save attempt.
        val isAllGranted = results.all { (_, isGranted) -> isGranted }
        if (isAllGranted) {
            // Permission granted
            saveQrToStorage()
        } else {
            // Permission denied
            showRequiredPermissionMessage(R.string.message_permission_storage) {
                // Do nothing
            }
        }
    }

    private fun showImageSavedToast() {
        showToastRes(R.string.message_image_saved)
    }

    /**
     * Only the first callback has any effect. A caller tag other than review order or order detail
     * makes confirming do nothing and leaves the screen open.
     */
    private fun handleBackPress() {
        DialogHelper.showConfirmationDialog(
            this,
            {
                // Coming from review order, the screen goes on to order details; coming from order
                // details, it finishes and returns there.
                if (extraOpenFrom == "OPEN_FROM_REVIEW_ORDER") {
                    openOrderDetails(
                        orderId = extraMidtransStatus.orderId,
                        openFrom = "OPEN_FROM_PAYMENT_QRIS_MIDTRANS",
                    )
                } else if (extraOpenFrom == "OPEN_FROM_ORDER_DETAIL") {
                    finish()
                }
            },
            {},
        )
    }
}
