/*
 * Carries out one rpc call for a web page and answers it through the bridge. run() checks that the
 * event targets a page, adds device environment info to the request array, calls H5RpcUtil.rpcCall
 * synchronously, then normalises the response (wrapping non-object text, passing it through an
 * optional interceptor, renaming errorCode) and sends it back. Error paths go through sendErrorRpc
 * or sendError, which record errorCode and set rpcFailed; run() reads both afterwards to decide on
 * the H5_RPC_FAILED page event, so each instance serves one request.
 */
package id.dana.lib.initialization.container.plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.h5container.api.H5AvailablePageData;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Utils;

import id.dana.lib.foundation.network.RpcModuleProxy;
import id.dana.lib.foundation.network.error.ErrorFactory;
import id.dana.lib.foundation.network.interceptor.H5ResponseInterceptor;
import id.dana.lib.logger.DANALog;

public class H5RpcRequest implements Runnable {

    private static final String KEY_RPC_PARAM_FUNC_NAME = "funcName";
    private static final String KEY_RPC_PARAM_OPERATION_TYPE = "operationType";
    private static final String KEY_RPC_PARAM_REQUEST_DATA = "requestData";
    private static final String KEY_RPC_PARAM_HEADERS = "headers";
    private static final String KEY_RPC_PARAM_RES_DATA = "resData";
    private static final String KEY_RPC_PARAM_ENV_INFO = "envInfo";
    private static final String KEY_RPC_PARAM_EXT_PARAMS = "extParams";
    private static final String KEY_RPC_PARAM_ERROR_CODE = "errorCode";
    private static final String KEY_RPC_PARAM_ERROR_MESSAGE = "errorMessage";
    private static final String DISABLE_LIMIT_VIEW = "disableLimitView";
    private static final String KEY_RPC_PARAM_ERROR = "error";
    private static final String KEY_RPC_PARAM_FAIL_CODE = "failCode";

    private static final String TAG = H5RpcRequest.class.getSimpleName();
    /**
     * Code reported in the H5_RPC_FAILED event; it stays empty unless an error path sets it.
     */
    private String errorCode = "";
    /**
     * Set only through setFailedIndicator and never reset, so an instance must not be reused for a
     * second call.
     */
    private boolean rpcFailed = false;

    private H5Event event;
    private H5BridgeContext bridgeContext;

    public H5RpcRequest(H5Event event, H5BridgeContext bridgeContext) {
        this.event = event;
        this.bridgeContext = bridgeContext;
    }

    /**
     * Puts the current mobile environment info under envInfo into one element of the request array
     * and moves that element to the end. The element chosen is the first whose JSON text contains
     * extParams anywhere, as key or value; elements are taken to be JSON objects, and envInfo goes
     * beside extParams, not inside it. Example: [{extParams:{}},{b:2}] becomes
     * [{b:2},{extParams:{},envInfo:{...}}], so order can change; a null or empty array becomes
     * [{envInfo:{...}}].
     */
    private JSONArray addEnvinfo(JSONArray requestPara) {
        if (requestPara == null) {
            requestPara = new JSONArray();
        }

        JSONObject extParams = null;
        int index = 0;
        // Without an element holding extParams, the last element is used
        for (int i = 0; i < requestPara.size(); i++) {
            Object temp = requestPara.get(i);
            extParams = (JSONObject) temp;
            index = i;
            if (temp.toString().contains(KEY_RPC_PARAM_EXT_PARAMS)) {
                break;
            }
        }

        if (extParams == null) {
            extParams = new JSONObject();
        }

        JSONObject envInfo = (JSONObject) JSON.toJSON(RpcModuleProxy.getInstance().generateMobileEnvInfo());
        extParams.put(KEY_RPC_PARAM_ENV_INFO, envInfo);
        // On an empty array there is nothing to remove, and the fresh object is only appended.
        if (!requestPara.isEmpty()) {
            requestPara.remove(index);
        }
        requestPara.add(extParams);
        return requestPara;
    }

    /**
     * Get response data and manipulate some fields
     *
     * @param resultObj Responded data
     * @param result String of data responded
     * @return final result that is going to be passed to H5
     */
    private JSONObject interceptRpcResponse(JSONObject resultObj, String result) {
        // With no interceptor provider registered, the parsed response goes to the page unchanged.
        H5ResponseInterceptor interceptor
                = (H5ResponseInterceptor) H5Utils.getProvider(H5ResponseInterceptor.class.getName());
        return interceptor != null
                ? interceptor.interceptRpcResponse(resultObj, result) : resultObj;
    }

    /**
     * Moves the response's errorCode value, read as a string, to the error key; this does not mark
     * the request failed, so no H5_RPC_FAILED event follows.
     */
    private void mapJoResponseErrorCode(JSONObject joResponse) {
        String errorCode = joResponse.getString(KEY_RPC_PARAM_ERROR_CODE);
        joResponse.remove(KEY_RPC_PARAM_ERROR_CODE);
        joResponse.put(KEY_RPC_PARAM_ERROR, errorCode);
    }

    /**
     * With a message present the page gets the exception's own numeric code and message; otherwise
     * ErrorFactory derives both from the code. The exception's original code is used, not the
     * value sendErrorRpc stored, and no failure flag is set here.
     */
    private void mapRpcError(RpcException rpcException) {
        String code;
        String message;
        if (!TextUtils.isEmpty(rpcException.getMsg())) {
            code = String.valueOf(rpcException.getCode());
            message = rpcException.getMsg();
            sendErrorJsonObject(code, message);
        } else {
            int rpcCode = rpcException.getCode();
            sendErrorJsonObject(ErrorFactory.getErrorCode(rpcCode), ErrorFactory.getErrorMessage(rpcCode));
        }
    }

    /**
     * Records the code for the failure event and marks the request failed before telling the page;
     * run() uses it for exceptions other than RpcException.
     */
    private void sendError(String code, String message) {
        errorCode = code;
        setFailedIndicator();
        sendErrorJsonObject(code, message);
    }

    /**
     * Sends an object holding the code under error and the text under errorMessage as the bridge
     * result.
     */
    private void sendErrorJsonObject(String code, String message) {
        JSONObject errorJsonObject = new JSONObject();
        errorJsonObject.put(KEY_RPC_PARAM_ERROR, code);
        errorJsonObject.put(KEY_RPC_PARAM_ERROR_MESSAGE, message);
        bridgeContext.sendBridgeResult(errorJsonObject);
    }

    /**
     * Marks the request failed and stores its code for the failure event, with code 2 stored as
     * 10. Example: an exception with code 2 and a message gives the page error "2" through
     * mapRpcError, while the H5_RPC_FAILED event carries errorCode "10".
     */
    private void sendErrorRpc(RpcException rpcException, boolean disableLimitView) {
        setFailedIndicator();
        int code = rpcException.getCode();
        int rpcErrorCode = code;
        if (code == 2) {
            rpcErrorCode = 10;
        }
        errorCode = String.valueOf(rpcErrorCode);

        DANALog.d(TAG, "error code:" + errorCode);
        DANALog.e(TAG, "exception detail", rpcException);

        String message = rpcException.getMessage();
        // Code 100201 is reported and rethrown unless the limit view is disabled
        if (rpcErrorCode == 100201 && !disableLimitView) {
            sendErrorJsonObject(String.valueOf(100201), message);
            // The exception leaves run() from its catch block, so the failure event and
            // reportReqEnd after the try are not reached in this case.
            throw rpcException;
        } else {
            mapRpcError(rpcException);
        }
    }

    @Override
    public void run() {
        JSONObject param = event.getParam();
        H5CoreNode node = event.getTarget();
        // Only page targets are served; any other target gets INVALID_PARAM before timing starts.
        if (!(node instanceof H5Page)) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        H5Page h5Page = (H5Page) node;

        String url = h5Page.getUrl();

        final H5AvailablePageData availablePageData = h5Page.getAvailablePageData();
        // Paired with reportReqEnd near the end of run().
        availablePageData.reportReqStart();

        DANALog.d(TAG, "rpc url " + url + "\t rpcParam " + param);

        long beginTime = System.currentTimeMillis();
        String operationType = H5Utils.getString(param, KEY_RPC_PARAM_OPERATION_TYPE);
        // Env info is added before operationType is checked, and a missing requestData becomes a
        // new array holding just the env info object.
        String requestData = addEnvinfo(H5Utils.getJSONArray(param, KEY_RPC_PARAM_REQUEST_DATA,
                null)).toJSONString();
        JSONObject requestHeaderJO = H5Utils.getJSONObject(param, KEY_RPC_PARAM_HEADERS, null);
        // Defaults to false, which lets code 100201 be reported and rethrown in sendErrorRpc.
        boolean disableLimitView = H5Utils.getBoolean(param, DISABLE_LIMIT_VIEW, false);

        if (TextUtils.isEmpty(operationType)) {
            sendInvalidParameter();
            return;
        }

        // Removes funcName from the event's own param object before the call.
        param.remove(KEY_RPC_PARAM_FUNC_NAME);

        JSONObject rpcFailedEventObj = new JSONObject();

        try {
            // Blocks this executor thread until the gateway responds; an RpcException and any
            // other exception go to separate catch blocks below.
            String responseData
                    = H5RpcUtil.rpcCall(
                            operationType,
                            requestData,
                            requestHeaderJO,
                            h5Page);

            DANALog.d(TAG, "operationType : " + operationType + "\n"
                    + "requestData" + " : " + requestData + "\n"
                    + "Result : " + responseData);

            JSONObject resultObj = H5Utils.parseObject(responseData);

            // When the response doesn't parse into a JSON object, the raw text is wrapped under
            // resData. A quoted string loses its outer quotes and every backslash, so the response
            // "{\"k\":1}" is stored as the plain string {"k":1}.
            if (resultObj == null) {
                resultObj = new JSONObject();
                if (!TextUtils.isEmpty(responseData)
                        && responseData.startsWith("\"")
                        && responseData.endsWith("\"")) {
                    responseData = responseData.substring(1, responseData.length() - 1)
                            .replaceAll("\\\\", "");
                }
                resultObj.put(KEY_RPC_PARAM_RES_DATA, responseData);
            }

            resultObj = interceptRpcResponse(resultObj, responseData);

            if (resultObj.containsKey(KEY_RPC_PARAM_ERROR_CODE)) {
                mapJoResponseErrorCode(resultObj);
            }

            bridgeContext.sendBridgeResult(resultObj);
        } catch (RpcException rpcException) {
            sendErrorRpc(rpcException, disableLimitView);
        } catch (Exception exception) {
            DANALog.e(TAG, "run Exception ", exception);
            sendError(String.valueOf(10), exception.toString());
        }

        // The event is built on every path that reaches here but sent only after an error path
        // called setFailedIndicator; failCode is always 2.
        rpcFailedEventObj
                .put(KEY_RPC_PARAM_FAIL_CODE, 2);
        rpcFailedEventObj.put(KEY_RPC_PARAM_ERROR_CODE, errorCode);
        rpcFailedEventObj.put(KEY_RPC_PARAM_OPERATION_TYPE, operationType);

        if (rpcFailed) {
            h5Page.sendEvent("H5_RPC_FAILED", rpcFailedEventObj);
        }

        availablePageData.reportReqEnd();
        long endTime = System.currentTimeMillis();
        DANALog.d(TAG, "rpc request time " + (endTime - beginTime));
    }

    /**
     * Reports error 2003 under the error key when operationType is missing or empty.
     */
    private void sendInvalidParameter() {
        bridgeContext.sendBridgeResult(
                KEY_RPC_PARAM_ERROR, 2003);
    }

    private void setFailedIndicator() {
        this.rpcFailed = true;
    }
}
