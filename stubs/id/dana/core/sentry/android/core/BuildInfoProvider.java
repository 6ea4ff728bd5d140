// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): the device's SDK level from Build.
package id.dana.core.sentry.android.core;

import android.os.Build;

public final class BuildInfoProvider implements IBuildInfoProvider {
    @Override
    public int getSdkInfoVersion() {
        return Build.VERSION.SDK_INT;
    }
}
