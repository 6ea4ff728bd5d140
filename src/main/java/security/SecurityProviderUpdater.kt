package security

import android.app.Activity
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/**
 * Keeps the device's security provider current through Google Play services, so secure
 * connections use an up-to-date provider. A failure goes back to the host, which can offer
 * Google's own fix for it.
 */
object SecurityProviderUpdater {

    interface GoogleResolutionHandler {
        /**
         * errorCode is the Play services error code; data is the intent that fixes it, if any.
         */
        fun handleGoogleResolution(errorCode: Int, data: Intent?)

        /**
         * The host was finishing or gone by the time the update failed.
         */
        fun onViewDetached()
    }

    fun installIfNeeded(activity: Activity, handler: GoogleResolutionHandler) {
        ProviderInstaller.installIfNeededAsync(activity, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                if (activity.isFinishing || activity.isDestroyed) {
                    handler.onViewDetached()
                } else {
                    handler.handleGoogleResolution(errorCode, recoveryIntent)
                }
            }
        })
    }
}
