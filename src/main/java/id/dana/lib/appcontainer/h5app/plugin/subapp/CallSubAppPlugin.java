/*
 * Lets a page open another URL in a new full-URL container through the callSubApp bridge action.
 * onPrepare registers the action so the container routes it here. handleEvent answers
 * INVALID_PARAM when the url parameter is missing or empty. Otherwise it starts the container
 * through DANAH5 and replies with success once that container has been created.
 */
package id.dana.lib.appcontainer.h5app.plugin.subapp;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

import id.dana.lib.appcontainer.DANAH5;
import id.dana.lib.appcontainer.DANAH5Listener;

public final class CallSubAppPlugin extends H5SimplePlugin {
    @Override
    public final boolean handleEvent(final H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        JSONObject param = h5Event.getParam();
        // Returning false leaves any other action to other handlers.
        if (!"callSubApp".equals(h5Event.getAction())) {
            return false;
        }
        String string = H5Utils.getString(param, "url", null);
        if (TextUtils.isEmpty(string)) {
            JSONObject result = new JSONObject();
            result.put("error", H5Event.Error.INVALID_PARAM);
            h5BridgeContext.sendBridgeResult(result);
            return true;
        }
        // The reply is sent from the listener, so the page hears back only when the new container
        // reports creation; its destruction sends nothing.
        DANAH5.getInstance().startContainerFullUrl(string, new DANAH5Listener() {
            @Override
            public final void onContainerCreated(Bundle bundle) {
                h5BridgeContext.sendSuccess();
            }

            @Override
            public final void onContainerDestroyed(Bundle bundle) {
            }
        });
        // The event counts as consumed here even though the reply comes later.
        return true;
    }

    @Override
    public final void onPrepare(H5EventFilter h5EventFilter) {
        super.onPrepare(h5EventFilter);
        h5EventFilter.addAction("callSubApp");
    }
}
