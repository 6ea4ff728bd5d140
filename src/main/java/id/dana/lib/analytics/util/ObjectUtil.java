/*
 * Null and empty check for the analytics code: isExist returns false at the first argument that is
 * null or an empty String. Any other type counts as present, and a call with no arguments returns
 * true.
 */
package id.dana.lib.analytics.util;

import android.text.TextUtils;

public class ObjectUtil {

    private ObjectUtil() {
    }

    public static boolean isExist(Object... objects) {
        for (final Object object : objects) {
            if (object == null) {
                return false;
            }

            if (object instanceof String) {
                final String stringValue = (String) object;
                if (TextUtils.isEmpty(stringValue)) {
                    return false;
                }
            }
        }

        return true;
    }
}
