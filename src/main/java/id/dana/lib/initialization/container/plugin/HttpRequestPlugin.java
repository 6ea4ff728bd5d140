/*
 * Handles the "httpRequest" bridge action. handleEvent checks the action and the url on the
 * calling thread, then hands the work to the "RPC" executor. There, send builds an OkHttp request
 * from the event's params and runs it synchronously on the client taken from rpcProxy. The page
 * gets a single bridge result: status, headers and body on success, or error 12 with the
 * exception's message when building or running the request fails.
 */
package id.dana.lib.initialization.container.plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

import id.dana.lib.foundation.network.RpcProxy;
import id.dana.lib.logger.DANALog;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSAPI "httpRequest": sends the page's HTTP request (url, method, headers, data) with the SDK's
 * HTTP client and answers status, headers and body.
 */
public class HttpRequestPlugin extends H5SimplePlugin {

    private static final String TAG = "HttpRequestPlugin";
    private static final String ACTION = "httpRequest";

    private final RpcProxy rpcProxy;

    public HttpRequestPlugin(RpcProxy rpcProxy) {
        this.rpcProxy = rpcProxy;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Registering the action on the filter is what routes "httpRequest" events to handleEvent.
        filter.addAction(ACTION);
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        // Returning false leaves actions other than "httpRequest" to other plugins.
        if (!ACTION.equals(event.getAction())) {
            return false;
        }
        final JSONObject param = event.getParam();
        final String url = H5Utils.getString(param, "url");
        // A missing or empty url is answered at once with INVALID_PARAM, and the event still
        // counts as handled.
        if (TextUtils.isEmpty(url)) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return true;
        }
        // The blocking execute() in send runs on this executor, not on the bridge's thread.
        // handleEvent returns true right away, and the answer arrives later through
        // sendBridgeResult.
        H5Utils.getExecutor("RPC").execute(() -> send(param, url, context));
        return true;
    }

    private void send(JSONObject param, String url, H5BridgeContext context) {
        // The method defaults to GET and is upper-cased, so "post" becomes "POST" and matches the
        // GET/HEAD checks below.
        String method = H5Utils.getString(param, "method", "GET").toUpperCase();
        String data = H5Utils.getString(param, "data", null);
        JSONObject result = new JSONObject();
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(url);
            JSONObject headers = H5Utils.getJSONObject(param, "headers", null);
            if (headers != null) {
                for (String key : headers.keySet()) {
                    // header() replaces any earlier value for the same name, and each page header
                    // value is sent as text.
                    builder.header(key, headers.getString(key));
                }
            }
            RequestBody body = null;
            // OkHttp refuses a body on GET and HEAD. It also refuses a null body on methods such
            // as POST, so a POST without data throws from builder.method and is caught below as
            // error 12.
            if (data != null && !"GET".equals(method) && !"HEAD".equals(method)) {
                // The header name is matched exactly as "Content-Type". When it is absent, the
                // data is sent as JSON in UTF-8.
                String contentType = headers == null ? null : headers.getString("Content-Type");
                body = RequestBody.create(data,
                        MediaType.parse(contentType == null ? "application/json; charset=utf-8" : contentType));
            }
            builder.method(method, body);
        } catch (IllegalArgumentException e) {
            DANALog.e(TAG, "httpRequest failed", e);
            result.put("error", 12);
            result.put("errorMessage", e.getMessage());
            context.sendBridgeResult(result);
            return;
        }
        // Try-with-resources closes the response, and string() reads the whole body into memory.
        try (Response response = rpcProxy.getHttpClient().newCall(builder.build()).execute()) {
            result.put("status", response.code());
            JSONObject responseHeaders = new JSONObject();
            // response.header(name) returns the last value of a name, so a repeated header such as
            // Set-Cookie keeps only one value.
            for (String name : response.headers().names()) {
                responseHeaders.put(name, response.header(name));
            }
            result.put("headers", responseHeaders);
            result.put("data", response.body() == null ? "" : response.body().string());
        } catch (Exception e) {
            DANALog.e(TAG, "httpRequest failed", e);
            result.put("error", 12);
            result.put("errorMessage", e.getMessage());
        }
        context.sendBridgeResult(result);
    }
}
