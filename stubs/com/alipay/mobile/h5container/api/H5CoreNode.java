// Stand-in for the wallet vendor's H5 container API (not obtainable): a node of the container's page tree.
package com.alipay.mobile.h5container.api;

public interface H5CoreNode {
}
