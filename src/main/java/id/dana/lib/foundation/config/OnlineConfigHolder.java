package id.dana.lib.foundation.config;

/**
 * Holds the SDK's online configuration. Setting a configuration starts it (initAMCS).
 */
public final class OnlineConfigHolder {

    private static AmcsOnlineConfig config;

    private OnlineConfigHolder() {
    }

    public static synchronized void setConfig(AmcsOnlineConfig onlineConfig) {
        config = onlineConfig;
        onlineConfig.initAMCS();
    }

    public static synchronized AmcsOnlineConfig getConfig() {
        return config;
    }
}
