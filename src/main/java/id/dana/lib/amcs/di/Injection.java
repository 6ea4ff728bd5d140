package id.dana.lib.amcs.di;

import android.content.Context;

import com.alipay.plus.android.config.sdk.ConfigCenterContext;

/**
 * Utility class that provides the objects this library depends on.
 */
public class Injection {

    /**
     * To prevent someone from accidentally instantiating the Injection class,
     * give it an empty constructor.
     */
    private Injection(){

    }

    /**
     * Creates a new {@link ConfigCenterContext}.
     *
     * @param context is the android context from the android framework.
     * @return the initialized {@link ConfigCenterContext}.
     */
    public static ConfigCenterContext provideConfigCenterContext(Context context, String clientId, String resourcePath) {
        // Each call builds a new ConfigCenterContext, so callers that need one shared instance
        // must keep and reuse the returned object.
        return new ConfigCenterContext(context, clientId, resourcePath);
    }

}
