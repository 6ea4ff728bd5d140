package id.dana.lib.logger;

import android.app.Application;

/**
 * Behaviour-log set-up of the SDK: which app, product and zone its logs belong to. Logs are
 * written through DANALog.
 */
public final class ApLogFacade {

    private static final String TAG = "ApLogFacade";

    private ApLogFacade() {
    }

    public static void initialize(Application application, String appId, boolean isDebugMode, String zone,
                                  String productId, boolean productionFlag) {
        if (isDebugMode) {
            DANALog.d(TAG, "log zone " + zone + " for " + appId + "/" + productId
                    + (productionFlag ? " (production)" : ""));
        }
    }
}
