/*
 * Static entry point of the foundation SDK. initialize preloads the crash reporter, installs a
 * global RxJava error handler and then runs setup. Setup sets the environment URL and creates the
 * security and RPC proxies in every process. Only in the main process does it also initialise the
 * security guard, save the platform name and merchant app id, create the RPC module and store the
 * online config. initRiskSDK and getTokenId call ApSecurityFacadeProxy.getInstance, the instance
 * that setup creates with createInstance, and the other public methods delegate to CommonUtil.
 */
package id.dana.lib.foundation;

import android.content.Context;

import com.alipay.imobile.network.quake.exception.ClientException;
import com.alipay.imobile.network.quake.exception.ServerException;
import com.alipay.imobile.network.quake.exception.TimeoutException;

import id.dana.lib.foundation.config.AmcsOnlineConfig;
import id.dana.lib.foundation.config.OnlineConfigHolder;
import id.dana.lib.foundation.crashreport.CrashReporterHolder;
import id.dana.lib.foundation.environment.EnvironmentHolder;
import id.dana.lib.foundation.environment.SdkEnvironment;
import id.dana.lib.foundation.facade.ApSecurityFacadeProxy;
import id.dana.lib.foundation.facade.SecurityGuardFacadeProxy;
import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.RpcProxy;
import id.dana.lib.foundation.util.CommonUtil;
import id.dana.lib.foundation.util.CookieUtil;
import id.dana.lib.logger.DANALog;

import io.reactivex.exceptions.UndeliverableException;

import io.reactivex.functions.Consumer;

import io.reactivex.plugins.RxJavaPlugins;

public final class DanaApiPack {

    private static final String TAG = "DanaApiPack";

    /**
     * Only static methods; no instances are made.
     */
    private DanaApiPack() {}

    /**
     * Installs a global Rx error handler unless one is already set.
     */
    private static void registerRxErrorHandler() {
        // An existing handler is kept, so an app's own handler takes precedence and calling
        // initialize again does not replace it.
        if (RxJavaPlugins.getErrorHandler() != null) {
            return;
        }
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override public void accept(Throwable throwable) throws Exception {
                // RxJava wraps errors it cannot deliver in UndeliverableException, so the checks
                // below look at the wrapped cause.
                Throwable error = throwable;
                if (error instanceof UndeliverableException) {
                    // Handle the wrapped cause instead of the wrapper
                    error = error.getCause();
                }
                // Client, server and timeout errors are logged and then dropped.
                if (error instanceof ServerException || error instanceof TimeoutException
                        || error instanceof ClientException) {
                    // Network errors are only logged
                    DANALog.e(DanaApiPack.class.getSimpleName(), error.getClass().getSimpleName(), error);
                    return;
                }
                if (error instanceof InterruptedException) {
                    // Interruptions are only logged
                    DANALog.e(DanaApiPack.class.getSimpleName(), error.getClass().getSimpleName(), error);
                    return;
                }
                // These are passed to the current thread's uncaught exception handler after
                // logging. Thread.getUncaughtExceptionHandler falls back to the thread group when
                // no handler is set.
                if ((error instanceof NullPointerException) || (error instanceof IllegalArgumentException)) {
                    // Passed on to the thread's uncaught exception handler
                    DANALog.e(DanaApiPack.class.getSimpleName(), error.getClass().getSimpleName(), error);
                    Thread.currentThread().getUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), error);
                    return;
                }
                if (error instanceof IllegalStateException) {
                    // Passed on to the thread's uncaught exception handler
                    DANALog.e(DanaApiPack.class.getSimpleName(), error.getClass().getSimpleName(), error);
                    Thread.currentThread().getUncaughtExceptionHandler()
                            .uncaughtException(Thread.currentThread(), error);
                    return;
                }
                // Any other type is only logged and not rethrown.
                DANALog.e(DanaApiPack.class.getSimpleName(), "unexpected undeliverable exception", error);
            }
        });
    }

    /**
     * If the user has a session, initializes the security SDK and notifies the login.
     */
    public static void initRiskSDK() {
        // Without a session nothing happens; with one, the security facade is initialised and the
        // stored user and session ids are reported as a login.
        if (CommonUtil.userHasSession()) {
            ApSecurityFacadeProxy.getInstance().init();
            CommonUtil.notifyLogin(CookieUtil.getUserId(), CookieUtil.getSessionId());
        }
    }

    /**
     * Sets up the crash reporter, the Rx error handler and the SDK components.
     */
    public static void initialize(Context applicationContext, SdkEnvironment envSetting,
                                  String platformName, String merchantAppId, AmcsOnlineConfig amcsOnlineConfig) {
        // the crash reporter is created first
        CrashReporterHolder.preload();
        // Installed before setup, so the handler is in place before any of the setup steps run.
        registerRxErrorHandler();

        setup(applicationContext, envSetting, platformName, merchantAppId, amcsOnlineConfig);
    }

    private static void setup(Context applicationContext, SdkEnvironment envSetting,
                              String platformName, String merchantAppId, AmcsOnlineConfig amcsOnlineConfig) {
        // envSetting must be non-null, since it is read here before anything else in setup.
        EnvironmentHolder.updateEnvironment(envSetting.getApHomeUrl());

        ApSecurityFacadeProxy.createInstance(applicationContext);
        SecurityGuardFacadeProxy.createInstance(applicationContext, envSetting);
        RpcProxy.createInstance(applicationContext);

        // The steps below run only when CommonUtil reports the main process; other processes get
        // just the proxies created above.
        if (CommonUtil.isMainOnProcess(applicationContext)) {
            SecurityGuardFacadeProxy.getInstance().init();
            savePlatformName(platformName);
            saveMerchantAppId(merchantAppId);
            RpcModuleProxy.createInstance(applicationContext, platformName, envSetting);

            // A null config leaves whatever OnlineConfigHolder already holds.
            if(amcsOnlineConfig != null) {
                OnlineConfigHolder.setConfig(amcsOnlineConfig);
            }
        }
    }

    private static void savePlatformName(String platformName) {
        CommonUtil.savePlatformName(platformName);
    }

    private static void saveMerchantAppId(String merchantAppId) {
        CommonUtil.saveMerchantAppId(merchantAppId);
    }

    public static void clearCache() {
        CommonUtil.clearCache();
    }

    /**
     * @return the device token from the security facade
     */
    public static String getTokenId() {
        // Uses the ApSecurityFacadeProxy instance created in setup.
        return ApSecurityFacadeProxy.getInstance().getApDidToken();
    }

    public static boolean hasSession() {
        return CommonUtil.userHasSession();
    }
}
