// Stand-in for the wallet vendor's app-container kit (not obtainable): configuration of one sub-app.
package com.alipay.iap.android.webapp.sdk.app;

public class SubAppConfig {
    public String appId;
    public String url;
}
