/*
 * Collects a phone number for password recovery and moves on to OTP verification once the view
 * model approves it. The text field is bound to the view model's phoneNumber and phoneNumberError.
 * The continue button's enabled state follows continueEnabled, and a click submits the number for
 * checking. When phoneRegistered emits true, the stored number is formatted to E.164 and passed to
 * the OTP screen, with the intent tagged as coming from forgot password.
 */
package com.cymero.mobile.presentation.forgotpassword

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.viewModels
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.formatPhoneE164
import com.cymero.mobile.extension.openOtpVerification
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.presentation.component.TextField
import app.ids.ViewIds

class ForgotPasswordActivity : ForgotPasswordActivityHiltBase<ForgotPasswordActivityViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_forgot_password

    override fun createViewModel(): ForgotPasswordActivityViewModel {
        val viewModel by viewModels<ForgotPasswordActivityViewModel>()
        return viewModel
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        setupHeader()
        bindPhoneField()

        findViewById<MaterialButton>(ViewIds.button_continue).setOnClickListener { onContinueClicked() }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.continueEnabled.observe(this) { enabled ->
            findViewById<MaterialButton>(ViewIds.button_continue).apply {
                isEnabled = enabled
            }
        }

        // Only true navigates; on false the user stays here, where the view model may have posted
        // an error.
        viewModel.phoneRegistered.observe(this) { isRegistered ->
            if (isRegistered) {
                proceedToOtp()
            }
        }
    }

    private fun setupHeader() {
        findViewById<FrameLayout>(ViewIds.flHeaderNav).visibility = View.GONE
        findViewById<ImageButton>(ViewIds.button_back).setOnClickListener { onBackClicked() }
    }

    private fun bindPhoneField() {
        findViewById<TextField>(ViewIds.text_field_phone_number).apply {
            observeText(this@ForgotPasswordActivity, viewModel.phoneNumber)
            observeError(this@ForgotPasswordActivity, viewModel.phoneNumberError)
        }
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    private fun onContinueClicked() {
        viewModel.submitPhoneNumber()
    }

    private fun proceedToOtp() {
        // checkNotNull throws IllegalStateException on null. The view model emits phoneRegistered
        // only after reading a non-null phoneNumber, so a value is present here.
        val rawPhone =
            checkNotNull(viewModel.phoneNumber.value)
        val formatted = rawPhone.formatPhoneE164()

        intent.putOpenFrom("OPEN_FROM_FORGOT_PASSWORD")
        openOtpVerification(
            mobileNumber = formatted,
            intent = intent,
            otpSource = "forget_password"
        )
    }
}
