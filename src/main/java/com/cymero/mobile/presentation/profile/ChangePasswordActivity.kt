/*
 * Screen for changing the password: it binds three text fields and their error messages to the
 * view model and sends save clicks to it. Views are wired inside the showLoadingAnimation
 * override, after the superclass version runs. The save button's enabled state, the loading
 * indicator and leaving the screen all follow view-model LiveData. When the status turns to
 * Dismissed, this screen closes and the success page opens.
 */
package com.cymero.mobile.presentation.profile

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.viewModels
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.component.TextField
import app.ids.ViewIds

class ChangePasswordActivity : ChangePasswordBaseActivity<ChangePasswordActivityViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_change_password
    }

    /**
     * The header, field bindings and save listener are set up only after the superclass version
     * has run.
     */
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupHeader()
        bindTextFields()
        // Each call creates a new listener whose lastClickTime starts at 0, so its first click
        // passes once elapsedRealtime is past 1000 ms.
        findViewById<MaterialButton>(ViewIds.button_save).setOnClickListener(
            DebouncedClickListener(1000, this)
        )
    }

    /**
     * Binds each of the three fields to its text LiveData and its error LiveData, with the
     * activity as lifecycle owner.
     */
    private fun bindTextFields() {
        (findViewById<TextField>(ViewIds.text_field_old_password)).observeText(
            this,
            viewModel.oldPassword
        )
        (findViewById<TextField>(ViewIds.text_field_new_password)).observeText(
            this,
            viewModel.newPassword
        )
        (findViewById<TextField>(ViewIds.text_field_confirm_new_password)).observeText(
            this,
            viewModel.confirmNewPassword
        )
        (findViewById<TextField>(ViewIds.text_field_old_password)).observeError(
            this,
            viewModel.oldPasswordError
        )
        (findViewById<TextField>(ViewIds.text_field_new_password)).observeError(
            this,
            viewModel.newPasswordError
        )
        (findViewById<TextField>(ViewIds.text_field_confirm_new_password)).observeError(
            this,
            viewModel.confirmPasswordError
        )
    }

    private fun setupHeader() {
        // The shared header nav container is hidden, and the back button calls onBackPressed
        // instead.
        findViewById<FrameLayout>(ViewIds.flHeaderNav).visibility = View.GONE
        findViewById<ImageButton>(ViewIds.button_back).setOnClickListener {
            onBackPressed()
        }
    }

    override fun createViewModel(): ChangePasswordActivityViewModel {
        // Takes the value of the activity-scoped viewModels delegate, so the instance is tied to
        // this activity.
        return viewModels<ChangePasswordActivityViewModel>().value
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each progress value goes to showLoading, with true as the second argument.
        viewModel.progress.observe(
            this,
            NonNullObserver<Boolean> { isLoading -> showLoading(isLoading, true) }
        )


        // The button follows buttonSaveEnabled, which becomes true only when all three fields hold
        // non-blank text.
        viewModel.buttonSaveEnabled.observe(this) { data ->
            findViewById<MaterialButton>(ViewIds.button_save).isEnabled = data
        }

        viewModel.passwordChangeStatus.observe(this) {
            // Any other state is ignored. Calling finish removes this screen from the back stack,
            // so going back from the success page does not return here.
            if (it is ProfileState.Dismissed) {
                finish()
                startActivity(Intent(this, SuccessPageChangePasswordActivity::class.java))
            }
        }
    }

    // Ignores clicks that arrive within delayMillis of the last handled click.
    private class DebouncedClickListener(private val delayMillis: Long, private val activity: ChangePasswordActivity) :
        View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Example: the last handled click was at 5000 ms. A click at 5600 is 600 ms later,
            // under the 1000 ms limit, so it is dropped. A click at 6100 is handled.
            if (now - lastClickTime < delayMillis) return
            activity.viewModel.onSaveClick()
            // The time is read after onSaveClick returns, so the wait is counted from when
            // handling ends.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
