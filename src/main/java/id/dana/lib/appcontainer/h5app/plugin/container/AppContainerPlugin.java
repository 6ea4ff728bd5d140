/*
 * Handles the page's popWindow JSAPI call by exiting the top session of the container's H5Service
 * and answering the page with whether that worked. onPrepare registers the action, and handleEvent
 * acts only on that action.
 */
package id.dana.lib.appcontainer.h5app.plugin.container;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;

import id.dana.lib.appcontainer.h5app.base.BasePlugin;

/**
 * Built-in container JSAPI "popWindow": the page closes itself (the top container page).
 */
public class AppContainerPlugin extends BasePlugin {

    private static final String POP_WINDOW = "popWindow";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(POP_WINDOW);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Any other action is left unhandled by returning false.
        if (!POP_WINDOW.equals(event.getAction())) {
            return false;
        }
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        // A missing service, no top session or a failed exit each give success false, and the
        // result is sent in every case.
        boolean closed = h5Service != null && h5Service.getTopSession() != null
                && h5Service.getTopSession().exitSession();
        JSONObject result = new JSONObject();
        result.put("success", closed);
        context.sendBridgeResult(result);
        // True marks the event as handled here.
        return true;
    }
}
