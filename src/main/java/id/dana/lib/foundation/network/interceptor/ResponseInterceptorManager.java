/*
 * Chains H5ResponseInterceptors. Each one receives the JSONObject returned by the previous one,
 * together with the same unchanged response text.
 */
package id.dana.lib.foundation.network.interceptor;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the registered interceptors in registration order, each on the previous one's output.
 */
public class ResponseInterceptorManager implements H5ResponseInterceptor {

    /**
     * A copy-on-write list lets interceptors register while a response is going through the chain.
     * A pass already underway keeps the list it started with.
     */
    private final List<H5ResponseInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public void registerResponseInterceptor(H5ResponseInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    @Override
    public JSONObject interceptRpcResponse(JSONObject resultObj, String result) {
        JSONObject current = resultObj;
        for (H5ResponseInterceptor interceptor : interceptors) {
            // A null returned by one interceptor is handed to the next, and with no interceptors
            // the input comes back unchanged.
            current = interceptor.interceptRpcResponse(current, result);
        }
        return current;
    }
}
