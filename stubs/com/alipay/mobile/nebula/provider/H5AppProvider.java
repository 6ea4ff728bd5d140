// Stand-in for the wallet vendor's H5 container API (not obtainable): offline app packages.
package com.alipay.mobile.nebula.provider;

public interface H5AppProvider {
    boolean hasPackage(String appId, String version);
}
