// Stand-in for the wallet vendor's H5 container API (not obtainable): plugin base with empty defaults.
package com.alipay.mobile.h5container.api;

public abstract class H5SimplePlugin implements H5Plugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return false;
    }

    @Override
    public void onRelease() {
    }
}
