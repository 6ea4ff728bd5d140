// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): fills the Android options.
package id.dana.core.sentry.android.core;

import android.content.Context;

import java.io.File;

public class AndroidOptionsInitializer {

    protected AndroidOptionsInitializer() {
    }

    protected static void initializeCacheDirs(Context context, SentryAndroidOptions options) {
        File cacheDir = new File(context.getCacheDir(), "crash-reports");
        options.setCacheDirPath(cacheDir.getAbsolutePath());
    }

    /**
     * Empty here, so no integrations get installed, unlike the SDK's own initializer.
     */
    protected static void installDefaultIntegrations(Context context, SentryAndroidOptions options,
            IBuildInfoProvider buildInfoProvider, ILoadClass loadClass) {
    }

    protected static void readDefaultOptionValues(SentryAndroidOptions options, Context context) {
    }
}
