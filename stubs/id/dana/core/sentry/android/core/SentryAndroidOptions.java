// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): Android options.
package id.dana.core.sentry.android.core;

import id.dana.core.sentry.core.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {
    private boolean enableNdk = true;
    private String cacheDirPath;

    public void setEnableNdk(boolean enableNdk) {
        this.enableNdk = enableNdk;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }
}
