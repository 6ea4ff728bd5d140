/*
 * Shows the outcome of an OttoPay payment and sends the user onward. When showLoadingAnimation
 * runs, it hides the header. If the device is offline, it stops at a no-connection view. Otherwise
 * it reads the result and order id from the launching intent and hands the result to the view
 * model. The result observer either jumps straight to history or fills in the icon, text and
 * action button. The regenerate observer either reopens the result screen with new data or offers
 * cancellation. Both the action button and the regenerate handlers use orderNumber, so they rely
 * on it having been read from the intent first.
 */
package com.cymero.mobile.presentation.common.ottopay

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.ids.ViewIds
import app.payresult.OttoPayResultEntity
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.getOttopayResult
import com.cymero.mobile.extension.makeGone
import com.cymero.mobile.extension.makeVisible
import com.cymero.mobile.extension.openOttoPayResult
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.showOttoPayCancelDialog
import com.cymero.mobile.extension.handleDeepLink
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.order.OttopayRegenerateStatus
import com.cymero.mobile.utils.NetworkUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OttoPayPaymentResultActivity : OttoPayPaymentResultHiltBase<OttoPayPaymentResultViewModel>() {

    private var transactionId = ""
    /**
     * Stays empty if showLoadingAnimation returns early for lack of connection, because the intent
     * is read only after that check.
     */
    private var orderNumber = ""

    override fun getLayoutId(): Int = R.layout.activity_ottopay_payment_result

    override fun createViewModel(): OttoPayPaymentResultViewModel {
        val viewModel: OttoPayPaymentResultViewModel by viewModels()
        return viewModel
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        hideHeaderNav()

        // Returning here skips processResult, so this call posts no result and binds nothing while
        // offline.
        if (!NetworkUtils.isConnected()) {
            findViewById<View>(ViewIds.viewNoConnection).visibility = View.VISIBLE
            return
        }

        // Get callback data
        transactionId = intent.getOttopayResult()
        orderNumber = intent.getOrderId()

        // Process the result
        viewModel.processResult(transactionId)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A "merchant" result skips binding and goes straight to history, the same route as back
        // press. Every other value, including the default entity, goes to bindResult.
        viewModel.resultLiveData.observe(
            this,
            NonNullObserver { result ->
                when (result.result) {
                    "merchant" -> {
                        openHistory()
                    }

                    else -> {
                        bindResult(result)
                    }
                }
            }
        )

        viewModel.regenerateLiveData.observe(
            this,
            NonNullObserver { resource ->
                when (resource.status) {
                    // On SUCCESS the resource data and the same order number are handed to
                    // openOttoPayResult, and this instance then finishes. Any status other than
                    // SUCCESS or EXPIRED is ignored.
                    OttopayRegenerateStatus.SUCCESS -> {
                        openOttoPayResult(resource.data.toString(), orderNumber)
                        finish()
                    }

                    OttopayRegenerateStatus.EXPIRED -> {
                        showOttoPayCancelDialog {
                            onConfirm(orderNumber)
                        }
                    }
                }
            }
        )
    }

    private fun hideHeaderNav() {
        findViewById<FrameLayout>(ViewIds.flHeaderNav).makeGone()
    }

    private fun bindResult(result: OttoPayResultEntity) {
        // Only an entity with a non-empty result string is bound and made visible. Otherwise the
        // result layout is left as it was.
        if (result.result.isNotEmpty()) {
            findViewById<ImageView>(ViewIds.ivResult).setImageResource(result.imageResource)
            findViewById<TextView>(ViewIds.tvResult).text =
                getString(result.descriptionResource)
            findViewById<MaterialButton>(ViewIds.btnAction).apply {
                text = getString(result.buttonResource)
                setOnClickListener {
                    // The click is resolved from the captured entity: "success" opens history,
                    // "failed" passes the order number to onConfirm, and any other value does
                    // nothing.
                    when (result.result) {
                        "success" -> {
                            openHistory()
                        }

                        "failed" -> {
                            onConfirm(orderNumber)
                        }
                    }
                }
            }
            findViewById<LinearLayout>(ViewIds.llPaymentResult).makeVisible()
        }
    }

    private fun openHistory() {
        // Marks the activity's own intent as opened from history, then hands that same intent to
        // handleDeepLink.
        intent.putOpenFrom("OPEN_FROM_HISTORY")
        handleDeepLink(intent)
    }

    /**
     * super is not called, so the default back handling is replaced by the history route.
     */
    override fun onBackPressed() {
        openHistory()
    }
}
