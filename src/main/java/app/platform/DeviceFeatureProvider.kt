/*
 * Chooses the Helper implementation by the Android SDK level, which SdkVersion reads once by
 * reflection when it is first used. Level 24 or higher, or an unknown level, selects
 * ThreadLocalRandomSource; lower levels fall back to the parent's helper.
 */
package app.platform

import app.random.ThreadLocalRandomSource
import helper.Helper
import feature.FeatureProvider

open class DeviceFeatureProvider : FeatureProvider() {
    private fun isSdkAtLeast(level: Int): Boolean {
        val version: Int? = SdkVersion.sdkVersion
        // Null counts as meeting any level: an unknown version gives true, while 23 checked
        // against 24 gives false.
        return version == null || version.toInt() >= level
    }

    override fun createHelper(): Helper {
        return if (isSdkAtLeast(24)) ThreadLocalRandomSource() else super.createHelper()
    }

    // Android SDK level read by reflection; null when unavailable or not positive.
    private object SdkVersion {
        @JvmField
        val sdkVersion: Int?

        init {
            var versionValue: Int? = null
            try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                val field = clazz.getField("SDK_INT")
                val value = field.get(null)
                if (value is Int) {
                    versionValue = value
                }
            } catch (throwable: Throwable) {
                versionValue = null
            }
            sdkVersion = if (versionValue != null && versionValue!!.toInt() > 0) versionValue else null
        }
    }
}
