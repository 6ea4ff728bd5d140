/*
 * Reads and writes the session as cookies on EnvironmentHolder.baseUrlPrefix through the WebView
 * CookieManager. CommonUtil uses these cookies for userHasSession, notifyLogin and clearCache.
 * Until updateEnvironment has set a non-empty prefix, reads return an empty string and writes do
 * nothing.
 */
package id.dana.lib.foundation.util;

import android.text.TextUtils;
import android.webkit.CookieManager;

import id.dana.lib.foundation.environment.EnvironmentHolder;

/**
 * The wallet session as the wallet's pages keep it: the "userId" and "sessionId" cookies of the
 * environment's web host. An empty value counts as no value.
 */
public final class CookieUtil {

    static final String USER_ID = "userId";
    static final String SESSION_ID = "sessionId";

    private CookieUtil() {
    }

    public static String getUserId() {
        return getCookie(USER_ID);
    }

    public static String getSessionId() {
        return getCookie(SESSION_ID);
    }

    /**
     * Package-private, so only classes in this package, such as CommonUtil, change the session.
     */
    static void setSession(String userId, String sessionId) {
        setCookie(USER_ID, userId);
        setCookie(SESSION_ID, sessionId);
    }

    static void clearSession() {
        // Clearing writes empty values instead of removing the cookies. getCookie then returns an
        // empty string, which userHasSession treats as no session.
        setCookie(USER_ID, "");
        setCookie(SESSION_ID, "");
    }

    private static String getCookie(String name) {
        if (TextUtils.isEmpty(EnvironmentHolder.baseUrlPrefix)) {
            return "";
        }
        String cookies = CookieManager.getInstance().getCookie(EnvironmentHolder.baseUrlPrefix);
        if (TextUtils.isEmpty(cookies)) {
            return "";
        }
        // Entries are split on ';' and each pair only on its first '=', so "sessionId=a=b" yields
        // "a=b". An entry with no '=' is skipped, and the first matching name wins.
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && name.equals(pair[0].trim())) {
                return pair[1].trim();
            }
        }
        return "";
    }

    private static void setCookie(String name, String value) {
        if (TextUtils.isEmpty(EnvironmentHolder.baseUrlPrefix)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(EnvironmentHolder.baseUrlPrefix, name + "=" + (value == null ? "" : value));
        // flush persists the cookie store right away, so the session survives even if the process
        // ends soon after.
        cookieManager.flush();
    }
}
