/*
 * Screen shown while the service is under maintenance. The retry button asks the view model to
 * fetch the maintenance status again. The activity finishes once the observed status reports
 * false. The first back-key press is swallowed, so the user cannot simply leave.
 */
package com.cymero.mobile.presentation.common

import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.presentation.common.base.NonNullObserver
import com.cymero.mobile.presentation.login.MaintenanceViewModel
import kotlinx.android.synthetic.main.activity_maintenance.*

class MaintenanceActivity :
    HiltBaseActivity<MaintenanceViewModel>() {
    private var forceUpdate: Boolean = false

    // View setup happens in this override: the header is hidden, and the button is relabelled and
    // routed to onClick.
    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        flHeaderNav.visibility = View.GONE

        intent?.hasExtra("forceUpdate")?.let { hasExtra ->
            if (hasExtra) {
                forceUpdate = intent.getBooleanExtra("forceUpdate", false)
            }
        }
        tvMaintenanceButton.text =
            resources.getString(R.string.try_again)
        tvMaintenanceButton.setOnClickListener(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.maintenanceStatus.observe(
            this,
            NonNullObserver {
                it?.let {
                    // Only false closes the screen; true or null keeps it open.
                    if (!it) {
                        finish()
                    }
                }
            },
        )
    }

    override fun createViewModel(): MaintenanceViewModel {
        // The viewModels() delegate creates the view model lazily and scopes it to this activity,
        // so it survives configuration changes.
        val maintenanceViewModel: MaintenanceViewModel by viewModels()
        return maintenanceViewModel
    }

    override fun getLayoutId() = R.layout.activity_maintenance

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvMaintenanceButton -> viewModel.fetchMaintenanceInfo()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only a non-repeating back press is consumed; auto-repeat events and other keys reach
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
