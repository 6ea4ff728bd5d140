/*
 * Runs the screen shown while a driver is being searched for an order. When the loading animation
 * starts it reads the order id and open source from the launching intent, then fetches order
 * detail or shows the driver-not-found sheet, and subscribes to delivery status. Observers react
 * to the view model and order listener: a tracking start event opens TrackingDriverActivity and
 * finishes, while cancel, last timeout or successful cancel set resultOnBack and go back. onStart
 * repeats handleOrderId with the stored fields, and onStop dismisses the sheet and calls
 * subscribeDeliveryStatus again with a true flag.
 */
package com.cymero.mobile.presentation.order.finddriver

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.extension.slideOutBottom
import com.cymero.mobile.extension.findFragment
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.openHome
import com.cymero.mobile.extension.putOrderId
import com.cymero.mobile.extension.setOrderId
import com.cymero.mobile.extension.setupWindow
import com.cymero.mobile.extension.showCancelOrderDialog
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.order.history.OrderListenerViewModel
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.isNonBlank
import kotlinx.android.synthetic.main.activity_finding_driver.*

class FindingDriverActivity : FindingDriverActivityBase<FindingDriverActivityViewModel>() {

    private val className: String = FindingDriverActivity::class.java.name

    // Lazy view model handle, read through value on each use so the model is created on first
    // access.
    private val orderListenerLazy = viewModels<OrderListenerViewModel>()

    // Stays empty until showLoadingAnimation reads the intent, and handleOrderId does nothing
    // while it is blank.
    private var orderId: String = ""
    private var openSource: String = ""
    // Set by the cancel and timeout observers so onBackPressed returns RESULT_OK with the intent
    // to the caller.
    private var resultOnBack: Boolean = false

    override fun createViewModel(): FindingDriverActivityViewModel {
        val model: FindingDriverActivityViewModel by viewModels()
        return model
    }

    override fun getLayoutId(): Int =
        R.layout.activity_finding_driver

    @Suppress("DEPRECATION")
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        flHeaderNav.visibility = View.GONE
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setupWindow()
        ivClose.setOnClickListener {
            onBackPressed()
        }
        // Returns before the intent is read when offline, so orderId stays blank and neither this
        // call nor onStart fetches or subscribes.
        if (!NetworkUtils.isNetworkAvailable()) {
            viewNoConnection.visibility = View.VISIBLE
            return
        }

        intent.apply {
            openSource = getOpenFrom()
            orderId = getOrderId()
        }

        handleOrderId()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        orderListenerLazy.value.trackingStartEvent.observe(this) {
            Intent(this, TrackingDriverActivity::class.java).apply {
                // Takes the id straight from the launching intent rather than the orderId field.
                putOrderId(this@FindingDriverActivity.intent.getOrderId())
                startActivity(this)
                finish()
                slideOutBottom()
            }
        }

        orderListenerLazy.value.deliveryCancelEvent.observe(this) {
            resultOnBack = true
            onBackPressed()
        }

        viewModel.lastTimeoutVisible.observe(this, NonNullObserver<Boolean> { isLast ->
            if (isLast) {
                resultOnBack = true
                onBackPressed()
            }
        })

        viewModel.timerRunning.observe(this, NonNullObserver<Boolean> { isVisible ->
            tvFindDriverCountDown.visibility = if (isVisible) View.VISIBLE else View.GONE
        })

        // The received value fills the placeholder of the countdown format string.
        viewModel.statusMessage.observe(this, NonNullObserver<String> { times ->
            tvFindDriverCountDown.text = getString(R.string.hmd_order_driver_finding_countdown)
                .format(times)
        })

        viewModel.firstTimeoutVisible.observe(this, NonNullObserver<Boolean> { isVisible ->
            if (isVisible) {
                showFindDriverSheet()
            }
        })

        viewModel.cancelSuccess.observe(this, NonNullObserver<Boolean> { isSuccess ->
            if (isSuccess) {
                resultOnBack = true
                onBackPressed()
            }

        })
    }

    override fun onBackPressed() {
        // Handle pressing onBack in case of come from Push Notification
        if (intent.getOpenFrom() == "OPEN_FROM_PN") {
            // Skips super and setResult, so no result is delivered on this path even if
            // resultOnBack is true.
            openHome()
            return
        }

        if (resultOnBack) {
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
        slideOutBottom()
    }

    override fun onStart() {
        super.onStart()
        // Calls made before orderId has been read leave the screen unchanged because handleOrderId
        // checks for a blank id.
        handleOrderId()
    }

    override fun onStop() {
        super.onStop()
        showDriverNotFoundDialog()
        // Passes true as an extra argument, unlike the subscription made in handleOrderId.
        orderListenerLazy.value.subscribeDeliveryStatus(intent.getOrderId(), true)
    }

    private fun handleOrderId() {
        if (orderId.isNonBlank()) {
            if (openSource == "OPEN_FROM_PN") {
                // Clearing the source means only the first call shows the sheet; later calls, such
                // as from onStart, fetch the order detail instead.
                openSource = ""
                showFindDriverSheet()

            } else {
                viewModel.fetchOrderDetail(orderId)
            }
            orderListenerLazy.value.subscribeDeliveryStatus(orderId)

        }
    }

    private fun showDriverNotFoundDialog() {
        // Dismisses with state loss allowed because onStop can call this after the activity state
        // has been saved.
        findFragment(supportFragmentManager, DriverNotFoundDialogFragment.logTag) { dialog: DriverNotFoundDialogFragment? ->
            dialog?.dismissAllowingStateLoss()
        }
    }

    // Dismisses any sheet found under DriverNotFoundDialogFragment.logTag before showing a new one.
    private fun showFindDriverSheet() {
        showDriverNotFoundDialog()

        // Continue refetches the order; cancel asks for confirmation, then calls cancelOrder,
        // whose success reaches the cancelSuccess observer and closes the screen.
        DriverNotFoundDialogFragment(
            onContinue = {
                viewModel.fetchOrderDetail(intent.getOrderId())
            },
            onCancel = {
                showCancelOrderDialog {
                    viewModel.cancelOrder(intent.getOrderId())
                }
            },
            onResult = {
                showLoading(it, false)
            }
        ).apply {
            arguments = Bundle().apply { setOrderId(orderId) }
            // Not cancelable, so the user has to choose continue or cancel rather than dismiss it.
            isCancelable = false
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
            show(supportFragmentManager, DriverNotFoundDialogFragment.logTag)
        }
    }

}
