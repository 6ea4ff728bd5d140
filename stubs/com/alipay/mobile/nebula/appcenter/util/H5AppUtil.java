// Stand-in for the wallet vendor's H5 container API (not obtainable): offline app helpers.
package com.alipay.mobile.nebula.appcenter.util;

public final class H5AppUtil {
    private H5AppUtil() {
    }

    /** The version reported in RPC headers for an offline app: the given one. */
    public static String checkLogVersion(String appId, String version) {
        return version;
    }
}
