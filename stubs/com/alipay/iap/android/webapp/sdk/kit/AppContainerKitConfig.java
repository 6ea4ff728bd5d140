// Stand-in for the wallet vendor's app-container kit (not obtainable): start-up settings of the kit.
package com.alipay.iap.android.webapp.sdk.kit;

public class AppContainerKitConfig {
    public String appendedUserAgent;
    public String appPublicKey;
    public String presetAppsAssetsPathName;
}
