/*
 * Screen where the user enters a coupon code and redeems it through CouponViewModel. Setup reads
 * the code and open source from the launching intent, pre-fills the input and wires the buttons,
 * and redeem sends the typed text to postRedeemVoucher. Loading state disables the redeem button.
 * Each redemption result either shows a status message or, on code "200", a success dialog.
 * Closing that dialog either restarts HomeActivity as a fresh task when opened from a deeplink, or
 * returns a Result with refreshVoucher true to the caller.
 */
package com.cymero.mobile.presentation.voucher

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.cymero.mobile.R
import com.cymero.mobile.presentation.home.HomeActivity
import extensions.getColorCompat
import extensions.getCouponCode
import extensions.getOpenSource
import extensions.putOpenSource
import extensions.showImageDialog
import extensions.styleHeader
import java.io.Serializable
import java.util.Locale
import kotlinx.android.synthetic.main.activity_coupon.*

class CouponActivity : BaseActivity<CouponViewModel>() {
    data class ContractInput(
        val refreshVoucher: Boolean,
    ) : Serializable

    // Returned to the caller under the "REFRESH_VOUCHER" extra after a successful redemption.
    data class Result(
        val refreshVoucher: Boolean = false,
    ) : Serializable

    // Taken from the launching intent; here it only decides the initial enabled state of the
    // redeem button.
    private var couponCode: String = ""
    // The value "OPEN_FROM_DEEPLINK" changes where the success dialog navigates.
    private var source = ""

    override val layoutId: Int get() = R.layout.activity_coupon

    override fun createViewModel(): CouponViewModel {
        val viewModel: CouponViewModel by viewModels()
        return viewModel
    }

    // Extras are read first so source and the button state are set before the listeners that
    // depend on them are attached.
    override fun setupViews() {
        super.setupViews()
        readIntentExtras()
        setupNavigation()
        setupCouponInput()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Every loading change hides the status text, and redeem stays disabled while loading is
        // true.
        viewModel.isLoading.observe(this) { isLoading ->
            tvStatusCoupon.isVisible = false
            btnRedeem.isEnabled = !isLoading
        }

        viewModel.redeemResult.observe(this) { result ->
            tvStatusCoupon.isVisible = result.code != "200"
            tvStatusCoupon.setTextColor(
                getColorCompat(R.color.red_d9364c)
            )
            // A non-200 code still counts as no error when its message equals the success header
            // text, ignoring case; for example code "500" with that header as message gives
            // isError false.
            val isError = result.code != "200" && result.message.lowercase(Locale.ROOT) != resources.getString(R.string.generic_dialogsuccess_header).lowercase(Locale.ROOT)

            val title: String
            val subTitle: String
            val imageRes: Int
            if (isError) {
                // Known error codes map to localized messages; any other code shows the server
                // message as sent.
                when (result.code) {
                    "7004" -> tvStatusCoupon.text =
                        resources.getString(R.string.message_title_coupon_not_found)

                    "7002" -> tvStatusCoupon.text =
                        resources.getString(R.string.message_coupon_already)

                    "7001" -> tvStatusCoupon.text =
                        resources.getString(R.string.message_title_coupon_expired)

                    "7003" -> tvStatusCoupon.text =
                        resources.getString(R.string.message_coupon_failed)

                    else -> tvStatusCoupon.text = result.message
                }
                // Blank values only give the vals a definite assignment; these results never reach
                // the dialog, which needs code "200".
                title = ""
                subTitle = ""
                imageRes = 0
            } else {
                title = resources.getString(R.string.title_redeem_coupon_success)
                subTitle = resources.getString(R.string.message_redeem_coupon_success)
                imageRes = R.drawable.img_success_redeem_coupon
            }
            val btnText =
                if (result.code == "200") resources.getString(R.string.btn_text_voucher_list) else ""
            // Only code "200" opens the success dialog; the trailing lambda decides how the screen
            // is left.
            if (result.code == "200") {
                showImageDialog(
                    title,
                    subTitle,
                    btnText,
                    result.code == "200" || result.message.lowercase(Locale.ROOT) == resources.getString(R.string.generic_dialogsuccess_header).lowercase(Locale.ROOT),
                    imageRes
                ) {
                    // Opened from a deeplink: go back to home instead of returning a result
                    if (source == "OPEN_FROM_DEEPLINK") {
                        // Clearing the task leaves HomeActivity as the only screen in the new
                        // task, and finishAffinity also finishes activities below this one.
                        val intent = Intent(this, HomeActivity::class.java).apply {
                            putOpenSource("OPEN_FROM_REDEEM_SUCCESS")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        startActivity(intent)
                        finishAffinity()
                    } else {
                        // Callers read this extra to know the voucher list should be refreshed.
                        val resultIntent = Intent().apply {
                            putExtra("REFRESH_VOUCHER", Result(refreshVoucher = true))
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        finish()
                    }
                }
            }
        }
    }

    private fun readIntentExtras() {
        couponCode = intent.getCouponCode()
        source = intent.getOpenSource()
        btnRedeem.isEnabled = couponCode.isNotEmpty()
    }

    private fun setupNavigation() {
        tvHeaderNav.setText(R.string.general_voucher_coupon_header)
        tvHeaderNav.styleHeader()
        ivNavBack.setOnClickListener {
            onBackPressed()
        }
        btnRedeem.setOnClickListener {
            // Sends the current field text, not couponCode, so edits to a pre-filled code are what
            // gets redeemed.
            viewModel.postRedeemVoucher(etCoupon.text.toString())
        }
    }

    private fun setupCouponInput() {
        if (intent.getCouponCode().isNotEmpty()) {
            etCoupon.setText(intent.getCouponCode())
        }
        // The watcher is added after the pre-fill, so pre-filling does not trigger it.
        etCoupon.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvStatusCoupon.isVisible = false
                // Typing clears any shown error and enables redeem for any non-empty text,
                // including whitespace only.
                btnRedeem.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
