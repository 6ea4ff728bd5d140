// Stand-in for the wallet vendor's H5 container API (not obtainable): JSAPI permission checks.
package com.alipay.mobile.nebula.provider;

public interface H5JSApiPermissionProvider {
    boolean hasDomainPermission(String apiName, String url);

    boolean hasThisPermission(String permission, String url);
}
