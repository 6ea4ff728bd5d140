/*
 * Shows the screen reached after a password has been created, hides the header and routes the
 * back-to-login button through this activity's click handler. That button and the system back
 * press both end in onBackPressed. That method lets the base handle the press, asks the view model
 * to log out, tags the intent as coming from forgot password and opens login.
 */
package com.cymero.mobile.presentation.forgotpassword

import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.openLogin
import com.cymero.mobile.extension.putOpenFrom
import app.ids.ViewIds

class CreatePasswordSuccessActivity : CreatePasswordSuccessActivityHiltBase<CreatePasswordSuccessActivityViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_create_password_success

    override fun createViewModel(): CreatePasswordSuccessActivityViewModel {
        val viewModel by viewModels<CreatePasswordSuccessActivityViewModel>()
        return viewModel
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        findViewById<FrameLayout>(ViewIds.flHeaderNav).visibility = View.GONE
        // The activity itself is the listener, so a tap arrives in onClick below and goes on to
        // onBackPressed.
        findViewById<MaterialButton>(ViewIds.tvBackToLogin).let {
            it.setOnClickListener(this)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.logout()

        intent.putOpenFrom("OPEN_FROM_FORGOT_PASSWORD")
        openLogin(intent)
    }

    override fun onClick(view: View?){
        super.onClick(view)

        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            R.id.tvBackToLogin -> {
                onBackPressed()
            }
        }
    }
}
