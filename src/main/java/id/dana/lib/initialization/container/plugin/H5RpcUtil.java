/*
 * Performs the actual rpc call for H5RpcRequest. rpcCall turns the page-supplied header object
 * into a map, adds app id and version headers when the page's app package is installed, defaults
 * an empty request to [{}] and hands all of it to the SimpleRpcService proxy from QuakeRpc. The
 * call is synchronous, returns the raw response string and throws RpcException on RPC failure.
 * Headers the page already set are never overwritten by the appended ones.
 */
package id.dana.lib.initialization.container.plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.imobile.network.quake.rpc.QuakeRpc;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.SimpleRpcService;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;
import java.util.Map;

public class H5RpcUtil {

    private static final String TAG = "H5RpcUtil";
    private static final String RPC_HEADER_APP_ID = "nbappid";
    private static final String RPC_HEADER_VERSION = "nbversion";

    /**
     * Adds nbappid and nbversion only when the page didn't send them. The version header holds the
     * value from H5AppUtil.checkLogVersion, but whether it is added depends on the raw version
     * being non-empty.
     */
    private static void appendHeaderWithAppIdNorVersion(String appId, String version,
            Map<String, String> headers) {
        if (!TextUtils.isEmpty(appId) && !headers.containsKey(RPC_HEADER_APP_ID)) {
            headers.put(RPC_HEADER_APP_ID, appId);
        }
        String uploadVersion = H5AppUtil.checkLogVersion(appId, version);
        H5Log.d(TAG, "uploadVersion " + uploadVersion);
        if (!TextUtils.isEmpty(version) && !headers.containsKey(RPC_HEADER_VERSION)) {
            headers.put(RPC_HEADER_VERSION, uploadVersion);
        }
        H5Log.d(TAG, "appId:" + appId + " version:" + version);
    }

    /**
     * Both values come from the page's params; headers are added only when an app id is present,
     * an H5AppProvider is registered and it reports a package for that id and version.
     */
    private static void appendHeadersOnceOffline(H5Page h5Page, Map<String, String> headers) {
        String appId = H5Utils.getString(h5Page.getParams(), "appId");
        String version = H5Utils.getString(h5Page.getParams(), "appVersion");
        if (!TextUtils.isEmpty(appId)) {
            H5AppProvider appProvider = (H5AppProvider) H5Utils.getProvider(
                    H5AppProvider.class.getName());
            if (appProvider != null && appProvider.hasPackage(appId, version)) {
                appendHeaderWithAppIdNorVersion(appId, version, headers);
            }
        }
    }

    private H5RpcUtil() {

    }

    /**
     * Returns a new mutable map even for null or empty input, because appendHeadersOnceOffline
     * puts into it; entries whose value reads as empty are skipped.
     */
    private static Map<String, String> getHeaders(JSONObject headerJO) {

        if (headerJO == null || headerJO.isEmpty()) {
            return new HashMap<>();
        }

        Map<String, String> headers = new HashMap<>();
        for (String key : headerJO.keySet()) {
            String value = H5Utils.getString(headerJO, key);
            // ignore empty
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            H5Log.d(TAG, "add rpc header " + key + " " + value);
            headers.put(key, value);
        }

        return headers;
    }

    public static String rpcCall(String code, String requestData, JSONObject headerJO, H5Page h5Page)
            throws RpcException {

        SimpleRpcService simpleRpcService
                = QuakeRpc.instance().getRpcProxy(SimpleRpcService.class);

        Map<String, String> headers = getHeaders(headerJO);

        if (h5Page != null) {
            appendHeadersOnceOffline(h5Page, headers);
        }
        // An empty request string is sent as an array holding one empty object.
        if (TextUtils.isEmpty(requestData)) {
            requestData = "[{}]";
        }
        String result = simpleRpcService.executeRPC(code, requestData, headers);
        H5Log.d(TAG, "threadId " + Thread.currentThread().getId() + " rpc response " + result);
        return result;
    }
}
