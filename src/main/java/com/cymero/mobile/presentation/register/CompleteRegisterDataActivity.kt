/*
 * Collects the remaining registration details on a single screen. Each TextField is tied through
 * observeText and observeError to a value LiveData and an error LiveData in the view model. All
 * setup runs from showLoadingAnimation: listeners are wired, bindings and observers are attached,
 * then the intent's phone number is written and saved data is prefilled. Pressing register asks
 * the view model to validate, the flow continues when the token LiveData emits, and a successful
 * register result opens OTP verification.
 */
package com.cymero.mobile.presentation.register

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.formatPhoneE164
import com.cymero.mobile.extension.getContextColor
import com.cymero.mobile.extension.getPhoneNumber
import com.cymero.mobile.extension.hideKeyboard
import com.cymero.mobile.extension.openOtpVerification
import com.cymero.mobile.extension.parseDate
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.extension.showDateSelectionBottomSheet
import com.cymero.mobile.extension.showEditBottomSheet
import com.cymero.mobile.presentation.common.Status
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.component.TextField
import com.cymero.mobile.utils.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.ids.ViewIds
import util.codec.Gender

@AndroidEntryPoint
class CompleteRegisterDataActivity : Hilt_CompleteRegisterDataActivity<CompleteRegisterDataActivityViewModel>() {

    private val vm: CompleteRegisterDataActivityViewModel get() = viewModel

    /**
     * The viewModels() delegate is declared locally and read on return, so the instance comes from
     * this activity's ViewModelProvider and survives configuration changes.
     */
    override fun createViewModel(): CompleteRegisterDataActivityViewModel {
        val viewModel: CompleteRegisterDataActivityViewModel by viewModels()
        return viewModel
    }

    /**
     * Built lazily, so the tracker is only created on the first register click.
     */
    private val analytics by lazy { AnalyticsTracker() }
    /**
     * Steps run in order: views and click handlers first, then field bindings and screen
     * observers, then the phone number from the launching intent, and only then the prefill
     * request.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupViews()
        bindFields()
        observeScreen()
        vm.phoneNumber.value = intent.getPhoneNumber()
        loadData()
    }

    private fun loadData() {
        vm.prefillSavedData()
    }

    private fun setupViews() {
        setupHeader()
        setupDateOfBirthLabel()
        findViewById<TextField>(ViewIds.text_field_gender)
            .setOnIconClickListener { showGenderPicker() }

        findViewById<TextField>(ViewIds.text_field_date_of_birth)
            .setOnIconClickListener {
                // The current date-of-birth text is parsed back with the pattern "dd MMMM yyyy"
                // (for example "05 March 1990") to preselect the picker, and the picked value is
                // written straight into dateOfBirth.
                showDateSelectionBottomSheet(
                    date = vm.dateOfBirth.value?.parseDate("dd MMMM yyyy")
                ) {
                    vm.dateOfBirth.value = it
                }
            }

        findViewById<MaterialButton>(ViewIds.button_register)
            .setOnClickListener {
                // Both analytics events fire on every click before validation runs, so attempts
                // that fail validation are counted too.
                analytics.logEvent("clickregister", "register", "click next button")
                analytics.registrationStart()
                hideKeyboard()
                vm.validateInputs()
            }

        // The email field is disabled only when savedCountry equals "google.com"; any other value,
        // null included, leaves it editable.
        findViewById<TextField>(ViewIds.text_field_email).isEnabled =
            vm.savedCountry != "google.com"
    }

    private fun setupDateOfBirthLabel() {
        val field = findViewById<TextField>(ViewIds.text_field_date_of_birth)
        // The label reads as the plain date-of-birth label, a space, then the cannot-be-changed
        // warning tinted red_e4002b.
        field.setLabelSpan(
            buildSpannedString {
                append(getString(R.string.label_date_of_birth))
                append(" ")
                color(getContextColor(R.color.red_e4002b)) {
                    append(getString(R.string.span_date_of_birth_cannot_be_changed_later))
                }
            }
        )
    }

    private fun setupHeader() {
        findViewById<FrameLayout>(ViewIds.flHeaderNav).visibility = View.GONE
        findViewById<ImageButton>(ViewIds.button_back).setOnClickListener { onBackPressed() }
    }

    private fun showGenderPicker() {
        // The current gender is passed as the preselection, and the choice goes into vm.gender,
        // whose observer in observeScreen updates the field's text.
        showEditBottomSheet(
            vm.gender.value,
            { selected -> vm.gender.value = selected }
        )
    }

    /**
     * Six fields get text bindings and seven get error bindings; gender has no text binding
     * because its text is set from the gender observer instead.
     */
    private fun bindFields() {
        findViewById<TextField>(ViewIds.text_field_full_name).observeText(this, vm.fullName)
        findViewById<TextField>(ViewIds.text_field_phone_number).observeText(this, vm.phoneNumber)
        findViewById<TextField>(ViewIds.text_field_email).observeText(this, vm.email)
        findViewById<TextField>(ViewIds.text_field_date_of_birth).observeText(this, vm.dateOfBirth)
        findViewById<TextField>(ViewIds.text_field_password).observeText(this, vm.password)
        findViewById<TextField>(ViewIds.text_field_confirm_password)
            .observeText(this, vm.confirmPassword)

        findViewById<TextField>(ViewIds.text_field_full_name).observeError(this, vm.fullNameError)
        findViewById<TextField>(ViewIds.text_field_phone_number).observeError(this, vm.phoneNumberError)
        findViewById<TextField>(ViewIds.text_field_email).observeError(this, vm.emailError)
        findViewById<TextField>(ViewIds.text_field_gender).observeError(this, vm.genderError)
        findViewById<TextField>(ViewIds.text_field_date_of_birth).observeError(this, vm.dateOfBirthError)
        findViewById<TextField>(ViewIds.text_field_password).observeError(this, vm.passwordError)
        findViewById<TextField>(ViewIds.text_field_confirm_password)
            .observeError(this, vm.confirmPasswordError)
    }

    private fun observeScreen() {
        vm.gender.observe(this, NonNullObserver { gender ->
            findViewById<TextField>(ViewIds.text_field_gender).setText(
                when (gender) {
                    is Gender.Male -> R.string.male
                    is Gender.Female -> R.string.female
                }
            )
        })

        // Each non-null token emission starts a register call with that token.
        vm.token.observe(this, NonNullObserver { token -> vm.register(token) })

        vm.registerResult.observe(this, NonNullObserver { response ->
            if (response.status == Status.SUCCESS) {
                showLoading(false)
                intent.putOpenFrom("OPEN_FROM_PHONE_NUMBER_CHECK")
                openOtpVerification(
                    vm.phoneNumber.value!!.formatPhoneE164(),
                    intent,
                    "register"
                )
            }
        })
    }

    /**
     * Supplies the layout the base class inflates, which holds every view looked up by ViewIds
     * above.
     */
    override fun getLayoutId(): Int = R.layout.activity_complete_register_data
}
