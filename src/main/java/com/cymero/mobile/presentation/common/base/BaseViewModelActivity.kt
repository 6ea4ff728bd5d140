/*
 * Adds app-version and maintenance handling for any activity built on BaseErrorHandlerActivity
 * with a BaseViewModel. observeViewModel subscribes to a MaintenanceViewModel. A
 * versionBelowMinimum value launches MaintenanceActivity with that value as its forceUpdate extra.
 * An upgradeStatus value opens an upgrade bottom sheet, but only on home, login or
 * phone-registration screens. The maintenance listener is attached in onResume and detached in
 * onPause, so subclasses overriding those must call super.
 */
package com.cymero.mobile.presentation.common.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.extension.openPlayStoreListing
import com.cymero.mobile.presentation.common.MaintenanceActivity
import com.cymero.mobile.presentation.common.UpgradeStatus
import com.cymero.mobile.presentation.login.MaintenanceViewModel
import com.cymero.mobile.presentation.login.UpgradeDialogFragment
import com.cymero.mobile.utils.isNonBlank

abstract class BaseViewModelActivity<T : BaseViewModel> : BaseErrorHandlerActivity<T>() {

    companion object

    /**
     * Obtained through viewModels(), so it is scoped to this activity. It is public so subclasses
     * can observe more streams on it, as NotificationBaseActivity does.
     */
    val maintenanceViewModel: MaintenanceViewModel by viewModels()

    private fun startMaintenanceScreen(forceUpdate: Boolean) {
        startActivity(Intent(applicationContext, MaintenanceActivity::class.java).putExtra(
            "forceUpdate", forceUpdate))
    }

    /**
     * Both the APP_VERSION argument and isCancelable follow the same isNonBlank check. A sheet
     * that carries a version can therefore be dismissed. The MANDATORY branch passes no version,
     * so its sheet gets no arguments at all.
     */
    private fun upgradeApp(appVersion: String? = null) {
        val upgradeTransactionDialog = UpgradeDialogFragment {
            openPlayStoreListing()
        }
        if (appVersion.isNonBlank()) {
            val bundle = Bundle()
            bundle.putString("APP_VERSION", appVersion)
            upgradeTransactionDialog.arguments = bundle
        }
        upgradeTransactionDialog.isCancelable = appVersion.isNonBlank()
        upgradeTransactionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
        upgradeTransactionDialog.show(supportFragmentManager, UpgradeDialogFragment::class.java.simpleName)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission starts a new MaintenanceActivity, with the emitted Boolean used as
        // forceUpdate.
        maintenanceViewModel.versionBelowMinimum.observe(this, NonNullObserver { startMaintenanceScreen(it) })
        maintenanceViewModel.upgradeStatus.observe(this, NonNullObserver {
            // Only a status that is an UpgradeStatus is acted on. Values other than OPTIONAL and
            // MANDATORY fall into the empty else.
            it.status?.let { status ->
                if (status is UpgradeStatus) {
                    when (status) {
                        UpgradeStatus.OPTIONAL -> {
                            //show alert - if top activity is homepage or login
                            val topActivityName: String = this.localClassName
                            // This is a case-insensitive substring match on localClassName; for
                            // example, a class named HomeActivity lowercases to contain
                            // homeactivity. On any other screen the status is dropped, not
                            // deferred.
                            if (topActivityName.lowercase().contains("homeactivity") || topActivityName.lowercase()
                                .contains("loginactivity") || topActivityName.lowercase()
                                    .contains("registerphonenumberactivity")
                            ) {
                                // it.data is forwarded only when it is a String, otherwise null,
                                // so the optional sheet shows a version only if the payload
                                // supplies one.
                                upgradeApp(it.data as? String)
                            }
                        }
                        UpgradeStatus.MANDATORY -> {
                            //show alert - if top activity is homepage or login - force update
                            val topActivityName: String = this.localClassName
                            if (topActivityName.lowercase().contains("homeactivity") || topActivityName.lowercase()
                                .contains("loginactivity") || topActivityName.lowercase()
                                    .contains("registerphonenumberactivity")
                            ) {
                                upgradeApp()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        maintenanceViewModel.removeMaintenanceListener()
    }

    /**
     * This pairs with onPause, so maintenance events are listened for only while this activity is
     * in the foreground.
     */
    override fun onResume() {
        super.onResume()
        maintenanceViewModel.addMaintenanceListener()
    }
}
