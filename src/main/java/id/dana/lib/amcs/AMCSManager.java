/*
 * Initializes the shared ConfigCenter once per process, from the application context, the auth
 * code and a resource path built from "amcs/" plus the environment. createInstance is the only
 * entry point, and the arguments of later calls are ignored.
 */
package id.dana.lib.amcs;

import android.content.Context;

import com.alipay.plus.android.config.sdk.ConfigCenter;

import id.dana.lib.amcs.di.Injection;

/**
 * Starts the online config center. Created once; later calls keep the first instance.
 */
public final class AMCSManager {

    private static final String RESOURCE_PATH = "amcs";

    private static volatile AMCSManager instance;

    private AMCSManager(Context context, String environment, String authCode) {
        // For environment "prod" the resource path is "amcs/prod".
        ConfigCenter.getInstance().initialize(Injection.provideConfigCenterContext(
                context.getApplicationContext(), authCode, RESOURCE_PATH + "/" + environment));
    }

    public static AMCSManager createInstance(Context context, String environment, String authCode, Boolean debug) {
        // The outer check skips the lock once the instance exists. The volatile field lets other
        // threads see the finished instance, and the inner check stops two threads that both
        // passed the outer check from initializing twice.
        if (instance == null) {
            synchronized (AMCSManager.class) {
                if (instance == null) {
                    instance = new AMCSManager(context, environment, authCode);
                }
            }
        }
        return instance;
    }
}
