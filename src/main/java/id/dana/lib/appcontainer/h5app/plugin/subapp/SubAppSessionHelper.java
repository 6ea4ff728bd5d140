/*
 * Closes container sessions through the H5Service looked up when the helper is built. The caller
 * sets eventName and then passes it to exitSessions.
 */
package id.dana.lib.appcontainer.h5app.plugin.subapp;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;

public class SubAppSessionHelper {
    private static final String TAG = "b";
    H5BridgeContext bridgeContext;
    String eventName;
    private H5Service sessionService;

    SubAppSessionHelper(H5BridgeContext h5BridgeContext) {
        this.bridgeContext = h5BridgeContext;
        this.sessionService = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
    }

    // Exits the top session, or every session when "all" is given.
    final void exitSessions(String str) {
        // The session list is read afresh on each pass, so the loop stops once none remain and
        // does nothing when there are none. "all" is matched ignoring case.
        while (this.sessionService.getSessions() != null && this.sessionService.getSessions().size() > 0) {
            this.sessionService.getTopSession().exitSession();
            if (!"all".equalsIgnoreCase(str)) {
                return;
            }
        }
    }
}
