// Stand-in for the wallet vendor's online-config SDK (not obtainable): what the config center starts with.
package com.alipay.plus.android.config.sdk;

import android.content.Context;

public class ConfigCenterContext {
    public final Context context;
    public final String clientId;
    public final String resourcePath;

    public ConfigCenterContext(Context context, String clientId, String resourcePath) {
        this.context = context;
        this.clientId = clientId;
        this.resourcePath = resourcePath;
    }
}
