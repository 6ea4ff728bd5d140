/*
 * Shows a GoPay web page whose URL and flow type are read from the launching intent. The page runs
 * with JavaScript and DOM storage on. A WebViewClient sends each navigation through handleUrl.
 * Gojek and GoPay app links are opened outside the web view. Success markers in a URL finish the
 * screen with a result. Back and close depend on the type: ChargeVerification goes to history or
 * asks for confirmation, while other types use the normal back handling.
 */
package com.cymero.mobile.presentation.order.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.getGoPayWebViewType
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.getUrl
import com.cymero.mobile.extension.handleDeepLink
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.DialogHelper
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewResult
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_web_view.ivNavBack
import kotlinx.android.synthetic.main.activity_web_view.webView
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@AndroidEntryPoint
class GoPayWebViewActivity : HiltGoPayWebViewActivity<GoPayWebViewModel>() {

    companion object

    /**
     * Holds the parcelable launch input: flow type, page URL, and an optional order id that
     * defaults to null.
     */
    @Parcelize
    data class ContractInput(
        val type: GoPayWebViewType,
        val url: String,
        val orderId: String? = null,
    ) : Parcelable

    override fun getLayoutId(): Int = R.layout.activity_web_view

    /**
     * Resolves the lazy viewModels delegate right away through value.
     */
    override fun createViewModel(): GoPayWebViewModel = viewModels<GoPayWebViewModel>().value

    /**
     * The close button and web view are set up only when the base class calls this hook, and only
     * after its own loading work runs.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupCloseButton()
        setupWebView()
    }

    override fun onBackPressed() {
        // For ChargeVerification, back does not pop the screen; it routes to history through a
        // deep link.
        if (intent.getGoPayWebViewType() is GoPayWebViewType.ChargeVerification) {
            openFromHistory()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupWebView() {
        intent.getUrl()?.let { url ->
            webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                loadUrl(url)
                webViewClient = object : WebViewClient() {

                    // Returning true stops the web view from loading the URL, and false lets it
                    // load. A null request or URL falls back to the default handling.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                        request?.url?.let { uri ->
                            return handleUrl(uri)
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
        }
    }

    private fun handleUrl(uri: Uri): Boolean {
        Timber.tag("GoPayWebViewActivity").d("url=$uri")
        val urlStringText = uri.toString()
        when {
            urlStringText.contains("gojek://")
                    || urlStringText.contains("gopay://")
                    || urlStringText.contains("//gojek.link")
                    || urlStringText.contains("//gopay.co.id") -> {
                // jika ada intent aplikasi gojek
                try {
                    // If no app can handle the link, the error is only logged, and the URL is
                    // still consumed because the method returns true.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Timber.tag("GoPayWebViewActivity").e(e, "no activity for url=$uri")
                }
            }
            urlStringText.contains("gopay-link-success") -> returnLinkingResult()
            urlStringText.contains("gopay-payment-success") -> returnChargeVerificationResult()
            else -> return false
        }
        return true
    }

    /**
     * Returns RESULT_OK with LinkingSuccess under the key "GOPAY_WEBVIEW_RESULT", then closes the
     * screen; the caller must read that same key.
     */
    private fun returnLinkingResult() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("GOPAY_WEBVIEW_RESULT", GoPayWebViewResult.LinkingSuccess)
            }
        )
        finish()
    }

    /**
     * Same as linking, but carries ChargeVerificationSuccess under the same key.
     */
    private fun returnChargeVerificationResult() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("GOPAY_WEBVIEW_RESULT", GoPayWebViewResult.ChargeVerificationSuccess)
            }
        )
        finish()
    }

    private fun setupCloseButton() {
        ivNavBack.apply {
            setImageResource(R.drawable.ic_close_black)
            setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp. Starting at 0 lets the first tap through.
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    // Taps within 1000 ms of the last handled tap are ignored. For example,
                    // handled taps at 5000 and 6100 pass, but a tap at 5600 is dropped. Only
                    // handled taps update the timestamp.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return
                    // Unlike back, close on ChargeVerification asks for confirmation instead of
                    // going to history.
                    if (intent.getGoPayWebViewType() is GoPayWebViewType.ChargeVerification) {
                        showCloseConfirmation()
                    } else {
                        callSuperOnBackPressed()
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }
    }

    /**
     * Builds an intent marked "OPEN_FROM_HISTORY" and passes it to handleDeepLink.
     */
    private fun openFromHistory() {
        handleDeepLink(
            Intent().apply {
                putOpenFrom("OPEN_FROM_HISTORY")
            }
        )
    }

    private fun showCloseConfirmation() {
        // Accepting calls onConfirm with the order id from the intent; cancelling does nothing.
        DialogHelper.showConfirmationDialog(
            this,
            accepted = {
                onConfirm(orderId = intent.getOrderId())
            },
            cancelled = {
                // nothing to do
            }
        )
    }

    // Lets the click listener reach the superclass back handling
    private fun callSuperOnBackPressed() {
        // Runs the base back handling directly, skipping this class's override.
        super.onBackPressed()
    }

}
