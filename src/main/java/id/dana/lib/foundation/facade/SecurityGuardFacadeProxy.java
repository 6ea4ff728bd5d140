/*
 * Wraps one private SharedPreferences file as string storage, which CommonUtil uses for the
 * platform name, merchant app id and client key. createInstance must run before getInstance, which
 * throws otherwise. The file is opened lazily, so every accessor calls init first and no explicit
 * init is needed.
 */
package id.dana.lib.foundation.facade;

import android.content.Context;
import android.content.SharedPreferences;

import id.dana.lib.foundation.environment.SdkEnvironment;

/**
 * The SDK's private key/value storage, kept in the app's private preferences.
 */
public final class SecurityGuardFacadeProxy {

    private static final String STORE_NAME = "wallet_sdk_secure_store";

    private static volatile SecurityGuardFacadeProxy instance;

    private final Context context;
    /**
     * Null until init runs. The accessors are not synchronized, but each goes through the
     * synchronized init, which sets this field before it is read.
     */
    private SharedPreferences preferences;

    private SecurityGuardFacadeProxy(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void createInstance(Context context, SdkEnvironment environment) {
        synchronized (SecurityGuardFacadeProxy.class) {
            // The same application context keeps the instance, while a different one replaces it.
            // The environment argument is not stored.
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new SecurityGuardFacadeProxy(context);
            }
        }
    }

    public static SecurityGuardFacadeProxy getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SecurityGuardFacadeProxy is not initialized");
        }
        return instance;
    }

    public synchronized void init() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        }
    }

    public String getString(String key, String defaultValue) {
        init();
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        init();
        // apply writes asynchronously. A getString right after still sees the new value, because
        // SharedPreferences updates its in-memory map first.
        preferences.edit().putString(key, value).apply();
    }

    public void removeString(String key) {
        init();
        // Removing a key that is not there does nothing, and a later getString for it returns the
        // caller's default.
        preferences.edit().remove(key).apply();
    }
}
