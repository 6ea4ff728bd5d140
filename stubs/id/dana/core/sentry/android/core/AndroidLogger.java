// Stand-in for the wallet vendor's repackaged crash-reporting SDK (not obtainable): logs through android.util.Log.
package id.dana.core.sentry.android.core;

import android.util.Log;

import id.dana.core.sentry.core.ILogger;
import id.dana.core.sentry.core.SentryLevel;

public final class AndroidLogger implements ILogger {
    private static final String TAG = "CrashReporter";

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
        // INFO and FATAL use Log.d and Log.e, not the SDK's Log.i, Log.wtf.
        switch (level) {
            case FATAL:
            case ERROR:
                Log.e(TAG, message, throwable);
                break;
            case WARNING:
                Log.w(TAG, message, throwable);
                break;
            default:
                Log.d(TAG, message, throwable);
                break;
        }
    }
}
