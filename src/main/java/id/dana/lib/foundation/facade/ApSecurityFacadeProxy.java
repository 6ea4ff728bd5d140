/*
 * Keeps one proxy per application context and its device token. The calls must run in order:
 * createInstance builds the proxy, and getInstance throws before that. init then loads or makes
 * the token, and getApDidToken answers an empty string before init. RpcModuleProxy sends the token
 * as envInfo.tokenId.
 */
package id.dana.lib.foundation.facade;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device token the wallet's risk checks know this install by. It is made once, on the first
 * init, and kept in the app's private preferences.
 */
public final class ApSecurityFacadeProxy {

    private static final String STORE_NAME = "wallet_sdk_device";
    private static final String KEY_TOKEN = "apdid_token";

    private static volatile ApSecurityFacadeProxy instance;

    private final Context context;
    private volatile String apDidToken;

    private ApSecurityFacadeProxy(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void createInstance(Context context) {
        synchronized (ApSecurityFacadeProxy.class) {
            // A repeat call with any context of the same app keeps the existing instance and its
            // loaded token. A different application context replaces it, and the new instance
            // needs init again.
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new ApSecurityFacadeProxy(context);
            }
        }
    }

    public static ApSecurityFacadeProxy getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ApSecurityFacadeProxy is not initialized");
        }
        return instance;
    }

    public synchronized void init() {
        // Synchronized together with this check, so concurrent first calls read or make the token
        // only once; later calls return at once.
        if (apDidToken != null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            // A random UUID with its four dashes removed gives a 32-character hex token.
            token = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background, but apDidToken is set right after, so this process
            // uses the token even before the write ends.
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        apDidToken = token;
    }

    /**
     * Empty until init has run.
     */
    public String getApDidToken() {
        return apDidToken == null ? "" : apDidToken;
    }
}
