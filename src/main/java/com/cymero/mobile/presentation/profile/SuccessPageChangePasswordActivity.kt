/*
 * Shows a success screen after a password change. It gives the base activity its layout and view
 * model. When the loading animation is shown, it hides the header title, back icon and header
 * frame, and makes the OK button close the screen.
 */
package com.cymero.mobile.presentation.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import app.ids.ViewIds

class SuccessPageChangePasswordActivity() : SuccessPageChangePasswordBaseActivity<SuccessPageChangePasswordActivityViewModel>() {
    override fun createViewModel(): SuccessPageChangePasswordActivityViewModel = viewModels<SuccessPageChangePasswordActivityViewModel>().value
    override fun getLayoutId(): Int = R.layout.activity_success_change_password
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        findViewById<AppCompatTextView>(ViewIds.tvHeaderNav).apply {
            visibility = View.GONE
        }
        findViewById<ImageView>(ViewIds.ivNavBack).apply {
            visibility = View.GONE
        }
        findViewById<FrameLayout>(ViewIds.flHeaderNav).apply {
            visibility = View.GONE
        }
        // The OK listener is attached only inside showLoadingAnimation, so it has no handler until
        // that runs.
        findViewById<MaterialButton>(ViewIds.button_ok).setOnClickListener {
            finish()
        }
    }

    /**
     * Back closes the screen at once, without calling the default handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
