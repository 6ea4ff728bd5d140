/*
 * Drives the screen where a user sets a new password: the text fields feed the view model's
 * LiveData, the view model's validation enables the save button, and a successful update opens
 * CreatePasswordSuccessActivity. Clicks on save pass through a one-second debounce before they
 * call updatePassword. Leaving the screen, whether by back or by destruction, signs the user out.
 */
package com.cymero.mobile.presentation.forgotpassword

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.signOut
import com.cymero.mobile.utils.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_create_new_password.*

class CreateNewPasswordActivity :
    CreateNewPasswordActivityHiltBase<CreateNewPasswordActivityViewModel>() {

    private val helper: AnalyticsTracker by lazy {
        AnalyticsTracker()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_new_password
    }

    override fun createViewModel(): CreateNewPasswordActivityViewModel {
        val model: CreateNewPasswordActivityViewModel by viewModels()
        return model
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        // Header Navigation
        setupHeaderNav()
        // Editor
        bindTextFields()
        // Setup button save
        setupSaveButton()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.buttonSaveEnabled.observe(this) { enabled ->
            button_save.isEnabled = enabled
        }

        // Idle is posted by the view model only in the success branch of updatePassword, so
        // reaching it means the save went through.
        viewModel.updateState.observe(this) { state ->
            if (state is UpdateState.Idle) {
                navigateToSuccess()
            }
        }
    }

    private fun setupHeaderNav() {
        flHeaderNav.visibility = View.GONE
        // Routing the back button through onBackPressed means it also signs the user out.
        button_back.setOnClickListener(::onBackClicked)
    }

    private fun bindTextFields() {
        text_field_new_password.observeText(this, viewModel.newPassword)
        text_field_confirm_new_password.observeText(this, viewModel.confirmNewPassword)
        text_field_new_password.observeError(this, viewModel.newPasswordError)
        text_field_confirm_new_password.observeError(
            this,
            viewModel.confirmNewPasswordError
        )
    }

    private fun setupSaveButton() {
        button_save.setOnClickListener(DebouncedClickListener(debounceMillis = 1000L, this))
    }

    private fun onBackClicked(v: View) {
        onBackPressed()
    }

    // Prevent double click on the save button.
    class DebouncedClickListener(
        private val debounceMillis: Long,
        private val activity: CreateNewPasswordActivity,
    ) : View.OnClickListener {
        /**
         * Starts at 0, so the first click passes whenever elapsedRealtime already exceeds
         * debounceMillis.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val elapsedTime = SystemClock.elapsedRealtime() - lastClickTime
            // Ignored clicks do not restart the window. For example, if a click is accepted at
            // 5000 ms, a click at 5600 (600 < 1000) is dropped and a click at 6100 is accepted.
            if (elapsedTime < debounceMillis) return
            activity.viewModel.updatePassword()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onBackPressed() {
        signOut()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Also runs after finish() in navigateToSuccess, so a successful save ends with signOut
        // too.
        signOut()
        super.onDestroy()
    }

    private fun navigateToSuccess() {
        // The analytics event is recorded only when the intent marks the screen as opened from the
        // forgot-password flow.
        if (intent.getOpenFrom() == "OPEN_FROM_FORGOT_PASSWORD") helper.forgotPassword()
        startActivity(Intent(this, CreatePasswordSuccessActivity::class.java))
        finish()
    }
}
