/*
 * Connects the H5 container's rpc action to H5RpcRequest. onPrepare registers the action on the
 * event filter so handleEvent receives it; handleEvent claims only rpc events and hands each one
 * to a new H5RpcRequest run on the container's RPC executor, so the reply reaches the page later
 * through the bridge context.
 */
package id.dana.lib.initialization.container;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

import id.dana.lib.initialization.container.plugin.H5RpcRequest;
import id.dana.lib.logger.DANALog;

public class H5RpcPlugin extends H5SimplePlugin {
    private static final String TAG = "H5RpcPlugin";
    private static final String RPC = "rpc";

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if (RPC.equals(action)) {
            DANALog.d(TAG, "handleEvent rpc");
            rpc(event, context);
            return true;
        }

        // Returning false leaves every other action unhandled by this plugin.
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(RPC);
    }

    /**
     * A new request object per event is needed because each one keeps its own failure state for a
     * single call.
     */
    private void rpc(H5Event event, H5BridgeContext bridgeContext) {
        final H5RpcRequest task = new H5RpcRequest(event, bridgeContext);
        H5Utils.getExecutor("RPC").execute(task);
    }
}
