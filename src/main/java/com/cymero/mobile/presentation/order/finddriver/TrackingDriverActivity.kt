/*
 * Shows live tracking for one order's delivery driver: a web page loaded from a URL the view model
 * provides, plus the driver's name, photo, contact buttons, delivery logo and order status. When
 * the device is online, showLoadingAnimation wires the back button, contact buttons and WebView,
 * then asks the view model to load the order. observeViewModel reacts to the three LiveData values
 * that load produces. The WebView clients clear the loading state and set hasError on main-frame
 * failures, HTTP 400/404/500 responses or error-like page titles. The contact buttons read the
 * driver from the view model's current value and ignore repeat taps within one second.
 */
package com.cymero.mobile.presentation.order.finddriver

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.core.view.isVisible

import com.cymero.mobile.R
import com.cymero.mobile.extension.dialPhone
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.getOrderStatusResId
import com.cymero.mobile.extension.loadResource
import com.cymero.mobile.extension.loadUrlWithPlaceholder
import com.cymero.mobile.extension.sendWhatsAppMessage
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.extension.stripPlusFromPhone
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.type.DeliveryMethod
import com.cymero.mobile.utils.NetworkUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_tracking_driver.*

import logging.AppLogger

import order.DriverInfo

@AndroidEntryPoint
class TrackingDriverActivity : TrackingDriverActivityBase<TrackingDriverActivityViewModel>() {

    override fun getLayoutId() = R.layout.activity_tracking_driver

    // Set when the tracking page fails to load
    private var hasError = false

    override fun createViewModel(): TrackingDriverActivityViewModel {
        // The viewModels() delegate scopes the instance to this activity, and Hilt supplies its
        // injected use case.
        val model: TrackingDriverActivityViewModel by viewModels()
        return model
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        // Offline, only the no-connection view is shown: no buttons are wired, no WebView client
        // is installed and no load is requested.
        if (!NetworkUtils.isConnected()) {
            viewNoConnection.visibility = View.VISIBLE
        } else {
            setupBackButton()
            setupContactButtons()
            setupWebView()
            // The WebView clients are installed before the load starts, so the callbacks are
            // already in place when the tracking URL arrives.
            viewModel.loadOrderDetail(intent.getOrderId())
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveTrackingUrl.observe(this, NonNullObserver { url ->
            if (url.isNotBlank()) {
                web_view_tracking.loadUrl(url)
            } else {
                showLoading(false)
                showMessageAlert(getString(R.string.generic_dialoggosend_tracking_message))
            }
        })

        viewModel.driverLiveData.observe(this, NonNullObserver { driverInfo ->
            container_driver_detail.isVisible = driverInfo.phoneNumber.isNotEmpty()
            fab_delivery.isVisible = driverInfo.phoneNumber.isNotEmpty()
            text_view_driver_name.text = driverInfo.driverName
            fab_call.isVisible = driverInfo.phoneNumber.isNotEmpty()
            fab_whatsapp.isVisible = driverInfo.phoneNumber.isNotEmpty()
            image_view_driver_photo.loadUrlWithPlaceholder(driverInfo.driverPhoto, R.drawable.ic_placeholder_profile)
            bindDelivery(driverInfo)
        })

        viewModel.statusLiveData.observe(this, NonNullObserver { orderDetails ->
            val orderStatus = orderDetails.orderStatus
            val orderType = orderDetails.orderType
            val payment = orderDetails.paymentType
            val deliveryStatus = orderDetails.deliveryStatus
            val deliveryType = orderDetails.deliveryType
            val transferStatus = orderDetails.transferStatus
            // getOrderStatusResId returns 0 when no label matches, and in that case the previous
            // status text is kept.
            orderStatus.getOrderStatusResId(orderType, payment, true, transferStatus, deliveryStatus, deliveryType).let{ resourceId -> if (resourceId != 0) text_view_order_status.setText(resourceId) }
        })
    }

    override fun onDestroy() {
        // The WebView is released before the base teardown, while its view is still attached.
        web_view_tracking.destroy()
        super.onDestroy()
    }

    private fun setupContactButtons(){
        // Each listener ignores taps that come less than 1000 ms after its own last accepted tap.
        fab_call.setOnClickListener(CallClickListener(1000L, this))
        fab_whatsapp.setOnClickListener(WhatsAppClickListener(1000L, this))
    }

    private fun setupWebView() {
        web_view_tracking.settings.javaScriptEnabled = true
        web_view_tracking.settings.domStorageEnabled = true
        web_view_tracking.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                showLoading(false)
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // main document triggers the alert.
                if (!request.isForMainFrame) return
                hasError = true
                showLoading(false)
                showMessageAlert(getString(R.string.generic_dialoggosend_tracking_message))
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP errors from any frame only set the flag; they show no alert and leave the
                // loading state unchanged.
                if (errorResponse?.statusCode == 400 || errorResponse?.statusCode == 404 || errorResponse?.statusCode == 500) {
                    hasError = true
                }
            }
        }

        web_view_tracking.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                // Returns a blank 50×50 ARGB bitmap, so video elements on the page show an empty
                // poster.
                return Bitmap.createBitmap(DEFAULT_VIDEO_POSTER_SIZE, DEFAULT_VIDEO_POSTER_SIZE, Bitmap.Config.ARGB_8888)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The first progress event hides the general loading view, and the progress bar
                // then takes over until progress reaches 100.
                showLoading(false)
                progress_bar.isVisible = newProgress < 100
                progress_bar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Catches error pages that load without a network error, recognised only by their
                // title text.
                if (title?.contains("400") == true || title?.contains("404") == true ||
                    title?.contains("500") == true || title?.contains("not available") == true) {
                    hasError = true
                }
            }
        }
    }

    private fun bindDelivery(driverInfo: DriverInfo) {
        // fromValue may throw for an unknown delivery type; that is logged and the logo is left as
        // it was. The when has no else branch, so it must cover every DeliveryMethod subtype.
        runCatching {
            DeliveryMethod.fromValue(driverInfo.deliveryType)
        }.onSuccess {  deliveryMethod ->
            val drawableResId = when (deliveryMethod) {
                is DeliveryMethod.GoSend -> R.drawable.img_gosend_white
                is DeliveryMethod.GrabExpressBike -> R.drawable.img_grabexpress_bike
                is DeliveryMethod.GrabExpressCar -> R.drawable.img_grabexpress_car
            }
            image_view_tracking_logo.loadResource(drawableResId)
        }.onFailure { ex ->
            AppLogger.log(ex)
        }
    }

    private fun callDriver() {
        // Does nothing if the order has not loaded yet or has no delivery info.
        viewModel.driverLiveData.value?.let {
            dialPhone(it.phoneNumber)
        }
    }

    private fun messageDriverWhatsApp() {
        viewModel.driverLiveData.value?.let {
            // The number is passed without its leading plus, and the message is filled from a
            // template with the driver name and order id.
            sendWhatsAppMessage(it.phoneNumber.stripPlusFromPhone(), getString(R.string.untranslatable_template_whatsapp_gosend_driver, it.driverName, it.orderId))
        }
    }

    private fun setupBackButton() {
        flHeaderNav.isVisible = false
        fab_back.setOnClickListener {
            onBackPressed()
        }
    }

    private class CallClickListener(private val clickInterval: Long, private val activity: TrackingDriverActivity) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // lastClickTime starts at 0, so the first tap always passes. The time is recorded
            // after the action runs. Example: taps at 5000, 5600 and 6100 ms run, are ignored (600
            // < 1000) and run (1100 since the last run).
            if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) return
            activity.callDriver()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private class WhatsAppClickListener(private val clickInterval: Long, private val activity: TrackingDriverActivity) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < clickInterval) return
            activity.messageDriverWhatsApp()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        /**
         * Width and height, in pixels, of the blank video poster.
         */
        private const val DEFAULT_VIDEO_POSTER_SIZE = 50
    }
}
