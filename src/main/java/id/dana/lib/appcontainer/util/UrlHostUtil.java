package id.dana.lib.appcontainer.util;

import android.net.Uri;

/**
 * Host part of a URL.
 */
public final class UrlHostUtil {

    private UrlHostUtil() {
    }

    /**
     * The URL's host in lower case; null when it has none.
     */
    public static String extractHost(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url.trim()).getHost();
        return host == null ? null : host.toLowerCase();
    }
}
