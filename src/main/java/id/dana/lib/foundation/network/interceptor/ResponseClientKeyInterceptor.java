/*
 * Saves a non-empty clientKey from a successful response through CommonUtil, which RpcModuleProxy
 * then sends in each envInfo. The response itself is returned unchanged, null included.
 */
package id.dana.lib.foundation.network.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import id.dana.lib.foundation.util.CommonUtil;

/**
 * Keeps the client key that a page's login response carries, for later hold logins.
 */
public class ResponseClientKeyInterceptor implements H5ResponseInterceptor {

    private static final String KEY_CLIENT_KEY = "clientKey";

    @Override
    public JSONObject interceptRpcResponse(JSONObject resultObj, String result) {
        if (resultObj != null && resultObj.getBooleanValue("success")) {
            String clientKey = resultObj.getString(KEY_CLIENT_KEY);
            // A missing or empty key leaves the stored key in place instead of erasing it.
            if (!TextUtils.isEmpty(clientKey)) {
                CommonUtil.setClientKey(clientKey);
            }
        }
        return resultObj;
    }
}
