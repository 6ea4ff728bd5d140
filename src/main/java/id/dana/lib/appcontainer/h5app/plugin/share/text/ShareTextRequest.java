/*
 * Holds the bridge context and event of one text-share call; the constructor leaves entity null,
 * so it must be filled in separately before use.
 */
package id.dana.lib.appcontainer.h5app.plugin.share.text;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

public final class ShareTextRequest {
    public H5BridgeContext bridgeContext;
    public H5Event event;
    public ShareTextEntity entity;

    public ShareTextRequest(H5BridgeContext h5BridgeContext, H5Event h5Event) {
        this.bridgeContext = h5BridgeContext;
        this.event = h5Event;
    }
}
