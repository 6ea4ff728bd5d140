// Stand-in for the wallet vendor's H5 container API (not obtainable): names the Activity that hosts container pages.
package com.alipay.mobile.nebula.provider;

public interface H5ActivityProvider {
    Class<?> getH5ActivityImpl();
}
