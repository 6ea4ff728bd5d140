/*
 * Hands out RPC facades and one OkHttpClient per application context. Facades come from the shared
 * QuakeRpc instance, so they call whatever gateway RpcModuleProxy set last.
 */
package id.dana.lib.foundation.network;

import android.content.Context;

import com.alipay.imobile.network.quake.rpc.QuakeRpc;

import okhttp3.OkHttpClient;

/**
 * Hands out the RPC facades (served by the RPC transport) and the HTTP client of the SDK.
 */
public final class RpcProxy {

    private static volatile RpcProxy instance;

    private final Context context;
    private final OkHttpClient httpClient;

    private RpcProxy(Context context) {
        this.context = context.getApplicationContext();
        this.httpClient = new OkHttpClient();
    }

    public static void createInstance(Context context) {
        synchronized (RpcProxy.class) {
            // A different application context replaces the instance and with it the OkHttpClient.
            // The same context keeps both.
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new RpcProxy(context);
            }
        }
    }

    public static RpcProxy getInstance() {
        if (instance == null) {
            throw new IllegalStateException("RpcProxy is not initialized");
        }
        return instance;
    }

    public <T> T getFacade(Class<T> facadeClass) {
        // Nothing is cached here; each call asks QuakeRpc for the facade of the given interface.
        return QuakeRpc.instance().getRpcProxy(facadeClass);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
