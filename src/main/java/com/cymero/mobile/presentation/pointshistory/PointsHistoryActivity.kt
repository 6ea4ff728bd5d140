/*
 * Shows the user's points history as a web page in a WebView. When the loading animation is shown,
 * setupViews sets up the header and back button. If the network is connected, it asks the view
 * model for the history URL; otherwise it shows a no-connection view and fetches nothing. The
 * activity observes historyUrl and loads each non-blank value, while the WebView clients switch
 * the loading indicator.
 */
package com.cymero.mobile.presentation.pointshistory

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.cymero.mobile.R
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.utils.NetworkUtils
import com.cymero.mobile.utils.isNonBlank
import kotlinx.android.synthetic.main.activity_pointshistory.*

class PointsHistoryActivity : PointsHistoryBaseActivity<PointsHistoryViewModel>() {

    override fun getLayoutId() = R.layout.activity_pointshistory

    override fun createViewModel(): PointsHistoryViewModel {
        // viewModels() creates the instance lazily and scopes it to this activity.
        val viewModel: PointsHistoryViewModel by viewModels()
        return viewModel
    }

    // setupViews runs after the base animation every time this is called, so the header setup and
    // the URL fetch repeat with it.
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        setupViews()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {
            historyUrl.observe(this@PointsHistoryActivity, NonNullObserver {
                // Blank values are ignored, so the WebView only loads a URL that the view model
                // built.
                if (it.isNonBlank()) {
                    loadHistoryUrl(it)
                }
            })
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)

        if (v != null) {
            when (v.id) {
                R.id.ivNavBack -> {
                    finish()
                }
            }
        }
    }

    private fun setupViews() {
        ivNavBack.setOnClickListener(this)
        tvHeaderNav.text = resources.getString(R.string.general_profile_kfcpointshistory_headernav)

        // Returns before fetching, so with no connection historyUrl is never set and the WebView
        // stays empty.
        if (!NetworkUtils.isConnected()) {
            viewNoConnection.isVisible = true
            return
        }

        viewModel.fetchHistoryUrl()
    }

    private fun loadHistoryUrl(url: String?) {
        if (url != null) {
            // JavaScript is enabled and the cache is bypassed, so each load fetches the page from
            // the network.
            wvPointsHistory.settings.javaScriptEnabled = true
            wvPointsHistory.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            wvPointsHistory.loadUrl(url)
            // The client is attached after loadUrl; both of its callbacks call showLoading() with
            // no argument, as the chrome client does at 100 percent progress.
            wvPointsHistory.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    showLoading()
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    showLoading()
                }
            }

            if (wvPointsHistory != null) {
                wvPointsHistory.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)

                        // Below 100 percent the indicator is turned on only if the progress view
                        // is not already visible, so it is not shown again on each update.
                        if (newProgress == 100) {
                            showLoading()
                        } else {
                            if (ivKFCProgress.visibility != View.VISIBLE) {
                                showLoading(true)
                            }
                        }
                    }
                }
            }
        }
    }
}
