/*
 * Shows a payment checkout page in a WebView and turns its callback URLs into result navigation.
 * When the base class starts the loading animation and a network is available, it reads the
 * checkout URL and order ID from the intent and loads the page; otherwise it shows the
 * no-connection view. Navigations whose URL contains opcallback go to
 * OttoPayWebViewModel.handleUrl, and the activity observes navigationEvent to either open the
 * result screen and finish or ask through the close dialog. pageUrl and orderNumber are shared by
 * the close dialog, retry handling and result navigation.
 */
package com.cymero.mobile.presentation.order.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.getCheckoutUrl
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.handleDeepLink
import com.cymero.mobile.extension.makeGone
import com.cymero.mobile.extension.openOttoPayResult
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.setVisibleIf
import com.cymero.mobile.extension.showPaymentCloseDialog
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.order.OttopayRegenerateStatus
import com.cymero.mobile.utils.NetworkUtils
import app.ids.ViewIds
import app.common.result.Resource

class OttoPayWebViewActivity : HiltOttoPayWebViewActivity<OttoPayWebViewModel>() {
    
    /**
     * Set from the intent only when showLoadingAnimation finds a network, and stays empty
     * otherwise; it is the page reloaded when the merchant close dialog is cancelled.
     */
    private var pageUrl : String = ""
    /**
     * Passed to onConfirm and to the result screen; it is empty if the intent was never read.
     */
    private var orderNumber : String = ""


    override fun createViewModel(): OttoPayWebViewModel {
        val viewModel: OttoPayWebViewModel by viewModels()
        return viewModel
    }

    /**
     * Setup runs here, so the close button and page loading start whenever the base class starts
     * the loading animation.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupCloseButton()

        if (NetworkUtils.isNetworkAvailable()) {
            pageUrl = intent.getCheckoutUrl()
            orderNumber = intent.getOrderId()

            loadPaymentPage(pageUrl)

        } else {
            findViewById<View>(ViewIds.viewNoConnection).visibility = View.VISIBLE
        }
    }

    private fun setupCloseButton() {
        // The nav back icon becomes a close icon, and its clicks go to onClick, which opens the
        // exit dialog without a reload.
        findViewById<ImageView>(ViewIds.ivNavBack).setImageResource(R.drawable.ic_close_black)
        findViewById<ImageView>(ViewIds.ivNavBack).setOnClickListener(this)
    }

    private fun loadPaymentPage(targetUrl: String?) {
        // Hidden before each load; forwardUrlChange shows it again once a page finishes at a URL
        // without opcallback. A null URL leaves it hidden.
        findViewById<WebView>(ViewIds.webView).makeGone()

        if (targetUrl != null) {
            // JavaScript and DOM storage are turned on for the checkout page, and overview mode
            // with a wide viewport fits the page to the screen width.
            findViewById<WebView>(ViewIds.webView).settings.apply {
                javaScriptEnabled   = true
                domStorageEnabled   = true
                loadWithOverviewMode = true
                useWideViewPort      = true
            }

            findViewById<WebView>(ViewIds.webView).loadUrl(targetUrl)

            findViewById<WebView>(ViewIds.webView).webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    forwardUrlChange(url)
                    showLoading()
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView, request: WebResourceRequest, error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    showLoading()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // A null request gives the string "null", which has no opcallback and so takes
                    // the default branch.
                    val urlString = request?.url.toString()
                    val isOpCallback = urlString.contains("opcallback")

                    forwardUrlChange(urlString)

                    // For callback URLs the WebView is hidden and the view model picks the
                    // outcome; returning false lets the WebView go on loading the URL. Example: a
                    // URL with opcallback and failed ends as navigationEvent "failed".
                    return if (isOpCallback) {
                        findViewById<WebView>(ViewIds.webView).visibility = View.GONE
                        viewModel.handleUrl(urlString)
                        false
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

            findViewById<WebView>(ViewIds.webView)?.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, progress: Int) {
                    super.onProgressChanged(view, progress)
                    // At 100 percent showLoading is called without the show flag; below that it is
                    // called with show = true only if the progress image isn't already visible, so
                    // repeated progress updates don't call it again.
                    if (progress == 100) {
                        showLoading()
                    } else if (findViewById<ImageView>(ViewIds.ivKFCProgress).visibility != View.VISIBLE) {
                        showLoading(show = true)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // merchant keeps the user on the page behind a close dialog; success or failed opens the
        // result screen with the order number and ends this activity.
        viewModel.navigationEvent.observe(this, NonNullObserver { event ->
            if (event == "merchant") {
                showExitDialog(reloadOnCancelled = true)
            } else {
                openOttoPayResult(event, orderNumber)
                finish()
            }
        })

        viewModel.regenerateResult.observe(this, NonNullObserver { result ->
            when (result.status) {
                OttopayRegenerateStatus.SUCCESS -> {
                    // The regenerated checkout URL goes through the same setup path, which hides
                    // the WebView and installs both clients again.
                    val newUrl = result.data.toString()
                    loadPaymentPage(newUrl)
                }
                OttopayRegenerateStatus.EXPIRED -> {}
            }
        })

        viewModel.reloadFlag.observe(this, NonNullObserver { })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.ivNavBack -> {
                // Cancelling this dialog keeps the current page without reloading it.
                showExitDialog(reloadOnCancelled = false)
            }
        }
    }

    override fun onRetry(data: Resource<Any>) {
        super.onRetry(data)
        // Only a retry carrying this error code confirms the order; other retries get just the
        // base handling.
        if (data.data is Int && data.data as Int == R.string.generic_dialogerrorstyle1_errorcode_3008) {
            onConfirm(orderNumber)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web_view

    /**
     * Confirm passes orderNumber to onConfirm; cancel reloads pageUrl only when reloadOnCancelled
     * is true, as for the merchant callback, where the WebView was hidden.
     */
    private fun showExitDialog(reloadOnCancelled: Boolean) {
        showPaymentCloseDialog(
            {
                onConfirm(orderNumber)
            },
            {
                if (reloadOnCancelled) {
                    loadPaymentPage(pageUrl)
                }
            }
        )
    }

    private fun forwardUrlChange(url: String) {
        // Shown for any URL without opcallback and hidden for callback URLs, so callback pages
        // stay hidden while the view model handles them.
        findViewById<WebView>(ViewIds.webView).setVisibleIf(!url.contains("opcallback"))
    }

    /**
     * Back does not call super; the intent is marked as opened from history and routed through
     * handleDeepLink.
     */
    override fun onBackPressed() {
        returnToHistory()
    }

    private fun returnToHistory() {
        intent.putOpenFrom("OPEN_FROM_HISTORY")
        handleDeepLink(intent)
    }
}
