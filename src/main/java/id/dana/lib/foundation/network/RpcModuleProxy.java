/*
 * Sets up the RPC transport and fills the device fields of each request's envInfo. createInstance
 * points the shared QuakeRpc gateway at the environment. generateMobileEnvInfo reads the token
 * from ApSecurityFacadeProxy and the client key through CommonUtil. Both ApSecurityFacadeProxy and
 * SecurityGuardFacadeProxy must therefore be created first, or their getInstance throws.
 */
package id.dana.lib.foundation.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alipay.imobile.network.quake.rpc.QuakeRpc;

import id.dana.lib.foundation.environment.SdkEnvironment;
import id.dana.lib.foundation.facade.ApSecurityFacadeProxy;
import id.dana.lib.foundation.network.model.MobileEnvInfo;
import id.dana.lib.foundation.util.CommonUtil;

/**
 * The RPC module of the SDK: points the RPC transport at the environment's gateway and builds the
 * device info sent with each call.
 */
public final class RpcModuleProxy {

    private static volatile RpcModuleProxy instance;

    private final Context context;
    private final String platformName;

    private RpcModuleProxy(Context context, String platformName, SdkEnvironment environment) {
        this.context = context.getApplicationContext();
        this.platformName = platformName;
        // The gateway is set on the shared QuakeRpc instance during construction, so the most
        // recent createInstance decides where every facade from RpcProxy sends its calls.
        QuakeRpc.instance().setGatewayUrl(environment.getRpcGatewayUrl());
    }

    public static void createInstance(Context context, String platformName, SdkEnvironment environment) {
        synchronized (RpcModuleProxy.class) {
            // Each call replaces the instance, even for the same context, so a new environment or
            // platform name takes effect at once.
            instance = new RpcModuleProxy(context, platformName, environment);
        }
    }

    public static RpcModuleProxy getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RpcModuleProxy is not initialized");
        }
        return instance;
    }

    /**
     * A new object on each call; its locationInfo is left for the caller to fill.
     */
    public MobileEnvInfo generateMobileEnvInfo() {
        MobileEnvInfo envInfo = new MobileEnvInfo();
        envInfo.tokenId = ApSecurityFacadeProxy.getInstance().getApDidToken();
        // With no stored client key this is the empty string. ResponseClientKeyInterceptor stores
        // one after a successful page login.
        envInfo.clientKey = CommonUtil.getClientKey("");
        envInfo.osType = "Android";
        envInfo.osVersion = Build.VERSION.RELEASE;
        envInfo.terminalType = "APP";
        envInfo.platform = platformName;
        envInfo.appVersion = appVersion();
        return envInfo;
    }

    /**
     * Returns the manifest versionName. It gives an empty string if the package lookup fails, and
     * null when the manifest sets no versionName.
     */
    private String appVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
