/*
 * Static wrappers over android.util.Log. Each passes the tag through unchanged and the message
 * through String.valueOf, so a null message is logged as the text "null".
 */
package id.dana.lib.logger;

import android.util.Log;

/**
 * The SDK's log calls, written to the Android log under the caller's tag.
 */
public final class DANALog {

    private DANALog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * The throwable goes to Log so that its stack trace is written after the message.
     */
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
