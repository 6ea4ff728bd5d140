/*
 * Collects a phone number for registration, asks the view model whether it is already registered,
 * and then opens either the complete-registration screen or OTP verification. The number arrives
 * in the launching intent and is pushed into the view model's phoneNumber LiveData. The text
 * field, the continue button and the status observer all work off that shared value. Setup runs
 * after the base class's showLoadingAnimation, and observeViewModel wires button enablement and
 * navigation. A tap on continue validates the number locally first, and only then starts the
 * remote check whose result switches the screen.
 */
package com.cymero.mobile.presentation.register

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.ids.ViewIds
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.formatPhoneE164
import com.cymero.mobile.extension.getFullName
import com.cymero.mobile.extension.getOtpSource
import com.cymero.mobile.extension.getPhoneNumber
import com.cymero.mobile.extension.openCompleteRegister
import com.cymero.mobile.extension.openOtpVerification
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.presentation.component.TextField
import com.cymero.mobile.utils.AnalyticsTracker

class PhoneNumberCheckActivity : Hilt_PhoneNumberCheckActivity<PhoneNumberCheckActivityViewModel>() {

    private var extraOrigin: String? = null
    private lateinit var extraPhoneNumber: String
    private lateinit var extraOtpSource: String

    override fun createViewModel(): PhoneNumberCheckActivityViewModel {
        val model: PhoneNumberCheckActivityViewModel by viewModels()
        return model
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_number_check
    }

    /**
     * Order matters here: readIntentExtras must run before bindPhoneNumber, because reading the
     * lateinit extraPhoneNumber any earlier would throw UninitializedPropertyAccessException.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        setupHeader()
        readIntentExtras()
        bindPhoneNumber()
        bindTextFields()

        setupContinueButton()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.continueEnabled.observe(this) { enabled ->
            findViewById<MaterialButton>(ViewIds.button_continue).isEnabled = enabled
        }

        // Valid comes from a true use-case result and opens registration with the raw number;
        // Invalid goes to OTP verification with the number in E.164 form.
        viewModel.status.observe(this) { result ->
            when (result) {
                is RegisterResult.Valid -> {
                    openRegistration()
                }
                is RegisterResult.Invalid -> {
                    openOtpScreen()
                }
            }
        }
    }

    override fun onBackPressed() {
        AnalyticsTracker().trackClick(
            pageName = "clickPhoneNumberCheck",
            pageTitle = "Phone Number Check",
            linkName = "click back button to login page"
        )
        super.onBackPressed()
    }

    private fun bindPhoneNumber() {
        viewModel.phoneNumber.value = extraPhoneNumber
    }

    private fun openRegistration() {
        openCompleteRegister(checkNotNull(viewModel.phoneNumber.value), intent)
    }

    private fun openOtpScreen() {
        // checkNotNull throws IllegalStateException if the LiveData holds null; the activity's own
        // intent is tagged and forwarded to the OTP screen.
        val phoneNumber = checkNotNull(viewModel.phoneNumber.value).formatPhoneE164()
        intent.putOpenFrom("OPEN_FROM_PHONE_NUMBER_CHECK")
        openOtpVerification(phoneNumber, intent, extraOtpSource, true)
    }

    private fun readIntentExtras() {
        extraPhoneNumber = intent.getPhoneNumber()
        extraOrigin = intent.getFullName()
        extraOtpSource = intent.getOtpSource()
    }

    private fun setupContinueButton() {
        val continueButton = findViewById<MaterialButton>(ViewIds.button_continue)
        continueButton.setOnClickListener(object : View.OnClickListener {
            // Starts at 0 and is updated only for accepted clicks: if a click is accepted at 5000
            // ms, a tap at 5600 ms is dropped (600 < 1000) and one at 6100 ms passes.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignore clicks that come within one second of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return
                }

                // Local validation sets or clears the inline error, and the network check runs
                // only when validation passes.
                if (viewModel.validatePhoneNumber()) {
                    viewModel.checkPhoneNumberStatus()
                }

                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    private fun setupHeader() {
        val headerNavFrameLayout = findViewById<FrameLayout>(ViewIds.flHeaderNav)
        headerNavFrameLayout.isVisible = false

        // The header back button routes through onBackPressed, so both ways back log the same
        // click event.
        findViewById<ImageButton>(ViewIds.button_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun bindTextFields() {
        val phoneNumberTextField = findViewById<TextField>(ViewIds.text_field_phone_number)
        phoneNumberTextField.observeText(this@PhoneNumberCheckActivity, viewModel.phoneNumber)
        phoneNumberTextField.observeError(this@PhoneNumberCheckActivity, viewModel.phoneNumberError)
    }

}
