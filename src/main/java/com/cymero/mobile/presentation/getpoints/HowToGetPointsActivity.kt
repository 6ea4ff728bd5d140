/*
 * Shows a web page explaining how to earn points in a WebView, with a back control in the header.
 * When the base class calls showLoadingAnimation, the header is set up. With no network, a
 * no-connection view is shown and nothing is fetched; otherwise the view model is asked for the
 * URL. The URL arrives through urlLiveData, and only a SUCCESS resource reaches loadWebUrl, where
 * the web clients toggle the progress indicator through showLoading.
 */
package com.cymero.mobile.presentation.getpoints

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.cymero.mobile.R
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.utils.NetworkUtils
import app.ids.ViewIds

class HowToGetPointsActivity : HowToGetPointsHiltBase<HowToGetPointsViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_getpoints

    override fun createViewModel(): HowToGetPointsViewModel {
        // The viewModels() delegate looks the instance up in this activity's ViewModelStore, so
        // each call yields the same view model for the activity's lifetime.
        val pointsViewModel: HowToGetPointsViewModel by viewModels()
        return pointsViewModel
    }

    private fun setupViews() {
        // The activity handles the back icon's clicks in onClick, which finishes the screen.
        findViewById<ImageView>(ViewIds.ivNavBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(ViewIds.tvHeaderNav).text =
            resources.getString(R.string.general_profile_howtogetkfcpoints_headernav)
    }

    private fun loadWebUrl(url: String?) {
        // A null URL leaves the WebView untouched and no loading indicator is shown.
        if (url != null) {
            // JavaScript is switched on before loadUrl so the page's scripts run on the first
            // load.
            findViewById<WebView>(ViewIds.wvGetPoints).settings.javaScriptEnabled = true
            findViewById<WebView>(ViewIds.wvGetPoints).loadUrl(url)
            findViewById<WebView>(ViewIds.wvGetPoints).webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    showLoading()
                    super.onPageFinished(view, url)
                }
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    showLoading()
                }
            }
            findViewById<WebView>(ViewIds.wvGetPoints)?.apply {
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // Progress 100 clears the indicator. Below 100 it is shown only if the
                        // progress image is not already visible, so repeated progress callbacks do
                        // not call showLoading(true) again. onPageFinished and onReceivedError also
                        // clear it, whichever comes first.
                        if (newProgress == 100) {
                            showLoading()
                        } else {
                            if (this@HowToGetPointsActivity.findViewById<ImageView>(ViewIds.ivKFCProgress).visibility != View.VISIBLE) {
                                showLoading(true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            // Clicks on any other view do nothing beyond what the base class did.
            R.id.ivNavBack -> finish()
        }
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupViews()
        // Without a connection the method returns early, so fetchPointsUrl is never called and the
        // WebView stays empty; this class never hides the no-connection view again.
        if (!NetworkUtils.isConnected()) {
            val componentNoConnection = findViewById<View>(ViewIds.viewNoConnection)
            componentNoConnection.visibility = View.VISIBLE
            return
        }

        viewModel.fetchPointsUrl()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.urlLiveData.observe(this, NonNullObserver {
            when (it.status) {
                // Any status other than SUCCESS is ignored, so this screen shows no error for it.
                Status.SUCCESS -> loadWebUrl(it.data)
                else -> {
                // do nothing
                }
            }
        })
    }
}
