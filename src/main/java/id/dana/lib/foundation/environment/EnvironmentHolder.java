package id.dana.lib.foundation.environment;

/**
 * Holds the web host of the current environment; SDK pages are opened under baseUrlPrefix.
 */
public final class EnvironmentHolder {

    public static String baseUrlPrefix = "";

    private EnvironmentHolder() {
    }

    /**
     * A trailing slash is dropped, since page paths are appended with their leading slash.
     */
    public static void updateEnvironment(String apHomeUrl) {
        String url = apHomeUrl == null ? "" : apHomeUrl;
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        baseUrlPrefix = url;
    }
}
