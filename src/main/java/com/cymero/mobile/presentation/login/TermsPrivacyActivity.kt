/*
 * Shows the terms and conditions, the privacy policy or a promo page in a WebView, picked by the
 * IS_FROM intent extra. showLoadingAnimation reads the extras and calls setupHeader, which sets
 * the title and starts loading. Terms and privacy ask TermsPrivacyViewModel for a URL, which comes
 * back through the result LiveData observed in observeViewModel and is then loaded. A promo loads
 * PROMO_IMAGE_URL directly. The WebView clients drive the loading indicator, and the back key
 * walks the WebView history before the screen closes.
 */
package com.cymero.mobile.presentation.login

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.applyTitleStyle
import com.cymero.mobile.extension.setVisibleIf
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.TermsPrivacyPromoType
import kotlinx.android.synthetic.main.activity_privacy_policy.*

class TermsPrivacyActivity : TermsPrivacyActivityBase<TermsPrivacyViewModel>() {

    // Set from the IS_FROM extra in showLoadingAnimation; setupHeader reads it, so the extras must
    // be read before the header is built.
    private lateinit var isFor: TermsPrivacyPromoType
    // Only used in the PROMO case; if the extra is absent, toString() in setupHeader turns the
    // null into the text "null".
    private var promoImageUrl: String? = null

    override fun getLayoutId(): Int = R.layout.activity_privacy_policy

    override fun createViewModel(): TermsPrivacyViewModel {
        val termsPrivacyViewModel: TermsPrivacyViewModel by viewModels()
        return termsPrivacyViewModel
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // JavaScript is on for every page this WebView loads, including the promo URL; the
        // annotation on the method silences the matching lint check.
        webView?.settings?.javaScriptEnabled = true
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The no-argument showLoading() is called on page finish, on error and at 100%
                // progress, so a failed load also ends the loading state.
                showLoading()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                // This overload is called for failed subresources as well as the main page, so any
                // such error also ends the loading state.
                super.onReceivedError(view, request, error)
                showLoading()
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress ticks arrive many times per load; the indicator is shown only when not
                // already visible, avoiding repeated showLoading(true) calls.
                if (newProgress == 100) {
                    showLoading()
                } else {
                    // For example, progress 40 with the indicator hidden shows it, 70 then does
                    // nothing, and 100 hides it again.
                    if (ivKFCProgress.visibility != View.VISIBLE) {
                        showLoading(true)
                    }
                }
            }

            // Supplies a blank 50×50 ARGB bitmap, which starts fully transparent, as the poster
            // drawn before a video starts.
            override fun getDefaultVideoPoster(): Bitmap {
                val bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
                return bitmap
            }
        }
    }

    private fun setupHeader() {
        // The back arrow appears only for a promo, and the close button only for terms and
        // privacy; both end in finish() through onClick.
        ivNavBack.setVisibleIf(isFor == TermsPrivacyPromoType.PROMO)
        ivNavRightClose.setVisibleIf(isFor != TermsPrivacyPromoType.PROMO)
        when(isFor) {
            TermsPrivacyPromoType.TERMS_AND_CONDITION -> {
                tvHeaderNav.text = getString(R.string.onboarding_login_tnc_headernav)
                // true requests the terms URL and false the privacy URL; the view model returns
                // early without network, so nothing loads offline.
                viewModel.loadPrivacyPolicy(true)
            }
            TermsPrivacyPromoType.PRIVACY_POLICY -> {
                tvHeaderNav.text = getString(R.string.onboarding_login_idle_privacypolicy_headernav)
                viewModel.loadPrivacyPolicy(false)
            }
            TermsPrivacyPromoType.PROMO -> {
                tvHeaderNav.text = getString(R.string.general_home_ongoingpromo_headernav)
                // A promo skips the view model and loads its URL straight into the WebView.
                webView?.loadUrl(promoImageUrl.toString())
            }
            else -> { }
        }
        ivNavRightClose.setOnClickListener(this)
        ivNavBack.setOnClickListener(this)
        tvHeaderNav.applyTitleStyle()
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        val getIntent = intent
        getIntent?.let {
            if (it.hasExtra("IS_FROM")) {
                // The extra must hold a TermsPrivacyPromoType; any other serializable value makes
                // the cast throw.
                isFor = getIntent.getSerializableExtra("IS_FROM") as TermsPrivacyPromoType
            }

            if (it.hasExtra("PROMO_IMAGE_URL")) {
                promoImageUrl = getIntent.getStringExtra("PROMO_IMAGE_URL")
            }
        }
        // The header is built before the network check, so the title and nav buttons still show
        // when offline.
        setupHeader()
        if (!NetworkUtils.isNetworkAvailable()) {
            viewNoConnection.visibility = View.VISIBLE
            // Returning here leaves the WebView without the clients set in setupWebView, so no
            // loading indicator is driven.
            return
        }
        setupWebView()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // ERROR data must be a String message and SUCCESS data a Uri, as the casts below assume;
        // other statuses and null data do nothing.
        viewModel.getResultLiveData().observe(this, NonNullObserver { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    resource.data?.let {
                        Toast.makeText(this, it as String, Toast.LENGTH_LONG).show()
                    }
                }
                Status.SUCCESS -> {
                    resource.data?.let {
                        val url = (it as Uri).toString()
                        webView?.loadUrl(url)
                    }
                }
                else -> {
                }
            }
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        val id = view?.id
        when (id) {
            R.id.ivNavBack,
            R.id.ivNavRightClose -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Child views are cleared before destroy() releases the WebView's resources.
        webView.run {
            removeAllViews()
        }
        webView?.destroy()
        // Detach the WebView from its container before the activity goes away
        val parent = webView.parent
        if (parent != null) {
            (parent as ViewGroup).removeAllViews()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key first steps back through pages opened inside the WebView; only with no
        // history left does the default back handling run.
        if (webView != null && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object
}
