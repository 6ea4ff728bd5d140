// Stand-in for the wallet vendor's H5 container API (not obtainable): container version label.
package com.alipay.mobile.nebula.provider;

public interface H5NebulaLabelProvider {
    String getLabel();
}
