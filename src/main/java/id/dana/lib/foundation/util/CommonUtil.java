package id.dana.lib.foundation.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.alipay.iap.android.common.product.delegate.IAPLoginUserInfo;
import com.alipay.iap.android.common.product.delegate.UserInfoManager;

import id.dana.lib.foundation.facade.SecurityGuardFacadeProxy;

/**
 * Session and settings helpers. The session is the wallet's session cookies (CookieUtil); the
 * platform name, merchant app id and client key are kept in the SDK's private storage.
 */
public final class CommonUtil {

    private static final String KEY_PLATFORM_NAME = "platformName";
    private static final String KEY_MERCHANT_APP_ID = "merchantAppId";
    private static final String KEY_CLIENT_KEY = "clientKey";

    private CommonUtil() {
    }

    public static boolean userHasSession() {
        return !TextUtils.isEmpty(CookieUtil.getSessionId());
    }

    /**
     * Ends the session: the session cookies and the client key are removed.
     */
    public static void clearCache() {
        CookieUtil.clearSession();
        SecurityGuardFacadeProxy.getInstance().removeString(KEY_CLIENT_KEY);
    }

    /**
     * Keeps the new session and announces the logged-in user to the wallet's login delegate.
     */
    public static void notifyLogin(String userId, String sessionId) {
        CookieUtil.setSession(userId, sessionId);
        IAPLoginUserInfo userInfo = new IAPLoginUserInfo();
        userInfo.userID = userId;
        userInfo.sessionID = sessionId;
        UserInfoManager.instance().loginNotify(userInfo);
    }

    /**
     * True in the app's main process, and when the process name cannot be told.
     */
    public static boolean isMainOnProcess(Context context) {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        return TextUtils.isEmpty(processName) || processName.equals(context.getPackageName());
    }

    public static String getPlatformName() {
        return SecurityGuardFacadeProxy.getInstance().getString(KEY_PLATFORM_NAME, "");
    }

    public static void savePlatformName(String platformName) {
        SecurityGuardFacadeProxy.getInstance().putString(KEY_PLATFORM_NAME, platformName);
    }

    public static void saveMerchantAppId(String merchantAppId) {
        SecurityGuardFacadeProxy.getInstance().putString(KEY_MERCHANT_APP_ID, merchantAppId);
    }

    public static String getClientKey(String defaultValue) {
        return SecurityGuardFacadeProxy.getInstance().getString(KEY_CLIENT_KEY, defaultValue);
    }

    public static void setClientKey(String clientKey) {
        SecurityGuardFacadeProxy.getInstance().putString(KEY_CLIENT_KEY, clientKey);
    }
}
