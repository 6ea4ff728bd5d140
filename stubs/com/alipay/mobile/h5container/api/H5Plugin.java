// Stand-in for the wallet vendor's H5 container API (not obtainable): a JSAPI handler.
package com.alipay.mobile.h5container.api;

public interface H5Plugin {

    /** Declares the actions this plugin handles. */
    void onPrepare(H5EventFilter filter);

    /** Returns true when the event was handled. */
    boolean handleEvent(H5Event event, H5BridgeContext context);

    void onRelease();
}
