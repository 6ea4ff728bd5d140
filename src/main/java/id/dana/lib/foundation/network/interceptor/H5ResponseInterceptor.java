package id.dana.lib.foundation.network.interceptor;

import com.alibaba.fastjson.JSONObject;

/**
 * Looks at (and may change) an RPC response before the H5 page receives it.
 */
public interface H5ResponseInterceptor {

    /**
     * @param resultObj the parsed response
     * @param result    the response text
     * @return the response to hand to the page
     */
    JSONObject interceptRpcResponse(JSONObject resultObj, String result);
}
