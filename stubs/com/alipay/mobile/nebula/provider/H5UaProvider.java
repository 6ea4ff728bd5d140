// Stand-in for the wallet vendor's H5 container API (not obtainable): builds the pages' user agent.
package com.alipay.mobile.nebula.provider;

public interface H5UaProvider {
    String getUa(String defaultUserAgent);
}
