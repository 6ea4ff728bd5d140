/*
 * Handles the closeSubApp bridge action by exiting container sessions. The value read through
 * getEventName is passed to SubAppSessionHelper, which exits the top session or all of them. An
 * empty value instead answers success false with error 001.
 */
package id.dana.lib.appcontainer.h5app.plugin.subapp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

import id.dana.lib.appcontainer.h5app.base.BasePlugin;

public class CloseSubAppPlugin extends BasePlugin {
    private void handleCloseSubApp(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // Without a bridge context or an activity, the call ends with no reply at all.
        if (h5BridgeContext == null || h5Event.getActivity() == null) {
            return;
        }
        SubAppSessionHelper subAppSessionHelper = new SubAppSessionHelper(h5BridgeContext);
        subAppSessionHelper.eventName = getEventName(h5Event);
        if (!TextUtils.isEmpty(subAppSessionHelper.eventName)) {
            // No bridge result is sent on this path; the only effect is the sessions closing.
            subAppSessionHelper.exitSessions(subAppSessionHelper.eventName);
            return;
        }
        H5BridgeContext bridgeContext = subAppSessionHelper.bridgeContext;
        JSONObject result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "001");
        bridgeContext.sendBridgeResult(result);
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (h5Event == null) {
            // Every event, even a null one, is reported as handled.
            return true;
        }
        handleCloseSubApp(h5Event, h5BridgeContext);
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction("closeSubApp");
    }
}
