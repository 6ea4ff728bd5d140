package id.dana.lib.foundation.network.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import id.dana.lib.foundation.network.error.DanaErrorCode;
import id.dana.lib.foundation.util.CommonUtil;

/**
 * Acts on what a page's RPC response says about the session: a login result with a user and
 * session id starts that session, and an expired session ends the SDK's session.
 */
public class ResponseActionInterceptor implements H5ResponseInterceptor {

    @Override
    public JSONObject interceptRpcResponse(JSONObject resultObj, String result) {
        if (resultObj == null) {
            return null;
        }
        if (resultObj.getBooleanValue("success")) {
            String userId = resultObj.getString("userId");
            String sessionId = resultObj.getString("sessionId");
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sessionId)) {
                CommonUtil.notifyLogin(userId, sessionId);
            }
        } else if (DanaErrorCode.SESSION_EXPIRED.code.equals(resultObj.getString("errorCode"))) {
            CommonUtil.clearCache();
        }
        return resultObj;
    }
}
