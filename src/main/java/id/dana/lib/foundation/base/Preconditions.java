package id.dana.lib.foundation.base;

import android.text.TextUtils;

/**
 * 参数校验类
 * Convenience methods for validation.
 */
public final class Preconditions {

    /**
     * Static helpers only; not meant to be instantiated.
     */
    private Preconditions() {
    }

    /**
     * 检查参数是否为空字符串
     *
     * @param param 参数
     */
    public static void checkNotEmpty(CharSequence... param) {
        checkNotEmpty("Argument(s) can't be empty", param);
    }

    /**
     * 检查参数是否为空
     *
     * @param param Object 参数
     */
    public static void checkNotNull(Object... param) {
        checkNotNull("Argument(s) can't be null", param);
    }

    /**
     * 检查参数是否为空字符串
     *
     * @param message 错误信息
     * @param param   参数
     */
    public static void checkNotEmpty(String message, CharSequence... param) {
        // TextUtils.isEmpty treats null and "" as empty, so both throw; " " passes. With no
        // arguments nothing is checked.
        for (CharSequence p : param) {
            if (TextUtils.isEmpty(p)) {
                throw new IllegalArgumentException(message);
            }
        }
    }

    /**
     * 检查参数是否为空
     *
     * @param message 错误信息
     * @param param   Object参数
     */
    public static void checkNotNull(String message, Object... param) {
        // Reached when null is passed as the whole argument array, not as one element.
        if (param == null) {
            throw new IllegalArgumentException(message);
        }

        for (Object obj : param) {
            if (obj == null) {
                throw new IllegalArgumentException(message);
            }
        }
    }
}
