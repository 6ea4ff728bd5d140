// Stand-in for the wallet vendor's H5 container API (not obtainable): answers one JSAPI call.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5BridgeContext {

    boolean sendBridgeResult(JSONObject result);

    boolean sendBridgeResult(String key, Object value);

    boolean sendError(H5Event event, H5Event.Error error);

    boolean sendSuccess();
}
