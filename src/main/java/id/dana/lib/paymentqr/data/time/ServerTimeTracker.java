package id.dana.lib.paymentqr.data.time;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Keeps the server's clock: the last server time seen, corrected by half the round trip, against
 * this device's monotonic clock.
 */
public final class ServerTimeTracker {

    private static volatile long serverTimeAtSync = -1;
    private static volatile long elapsedAtSync;

    private ServerTimeTracker() {
    }

    /**
     * @param serverTime  the server's time in epoch milliseconds, as text
     * @param roundTripMs how long the request took
     */
    public static synchronized void syncServerTime(String serverTime, long roundTripMs) {
        if (TextUtils.isEmpty(serverTime)) {
            return;
        }
        try {
            long time = Long.parseLong(serverTime.trim());
            elapsedAtSync = SystemClock.elapsedRealtime();
            serverTimeAtSync = time + roundTripMs / 2;
        } catch (NumberFormatException e) {
            // not a time in milliseconds: the previous sync stays
        }
    }

    /**
     * The server's time now; this device's time when no sync has happened.
     */
    public static synchronized long getServerTime() {
        if (serverTimeAtSync < 0) {
            return System.currentTimeMillis();
        }
        return serverTimeAtSync + (SystemClock.elapsedRealtime() - elapsedAtSync);
    }
}
