/*
 * Bridge plugin for the "requestPermissions" action: it registers the action, claims matching
 * events and hands each one to a new PermissionRequester, which sends the reply itself.
 */
package id.dana.lib.appcontainer.h5app.plugin.requestpermissions;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

import id.dana.lib.appcontainer.h5app.base.BasePlugin;
import id.dana.lib.appcontainer.h5app.plugin.requestpermissions.model.RequestPermissionsEntity;

public class RequestPermissionsPlugin extends BasePlugin {

    private void handleRequestPermissionsPlugin(H5BridgeContext bridgeContext, H5Event event) {
        // The requester is created only for its side effects. Its reply is sent from its
        // constructor or later from its permission callback, so nothing here keeps the object.
        new PermissionRequester(
                bridgeContext,
                event,
                getParsedInfo(event.getParam(), RequestPermissionsEntity.class),
                getEventName(event)
        );
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {

        // Any other action, or a missing event or bridge context, is declined with false.
        if (bridgeContext == null || event == null || !"requestPermissions".equals(event.getAction())) {
            return false;
        }

        handleRequestPermissionsPlugin(bridgeContext, event);
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter eventFilter) {
        eventFilter.addAction("requestPermissions");
    }
}
