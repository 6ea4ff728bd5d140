// Stand-in for the wallet vendor's H5 container API (not obtainable): request bookkeeping of a page.
package com.alipay.mobile.h5container.api;

public class H5AvailablePageData {

    private int pendingRequests;

    public synchronized void reportReqStart() {
        pendingRequests++;
    }

    public synchronized void reportReqEnd() {
        if (pendingRequests > 0) {
            pendingRequests--;
        }
    }
}
