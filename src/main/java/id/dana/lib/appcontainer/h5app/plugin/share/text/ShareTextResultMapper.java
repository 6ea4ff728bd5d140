/*
 * Turns a text-share status name into the JSON result sent back to the page. SUCCESS gives success
 * true. Every other status gives success false with an error code: NO_CONTENT_INFO gives 002,
 * NO_MESSAGE gives 003, and UNKNOWN_ERROR or any unrecognised name gives 001.
 */
package id.dana.lib.appcontainer.h5app.plugin.share.text;

import com.alibaba.fastjson.JSONObject;

public final class ShareTextResultMapper {
    public static JSONObject resultForStatus(String status) {
        char c;
        // Switching on a null status throws NullPointerException. An unmatched name lands on the
        // default marker and is treated like UNKNOWN_ERROR.
        switch (status) {
            case "SUCCESS":
                c = 0;
                break;
            case "NO_MESSAGE":
                c = 2;
                break;
            case "NO_CONTENT_INFO":
                c = 1;
                break;
            case "UNKNOWN_ERROR":
                c = 3;
                break;
            default:
                c = 65535;
                break;
        }
        if (c != 0) {
            // Marker 2 picks noMessageResult and marker 1 picks noContentInfoResult, while markers
            // 3 and 65535 fall through to unknownErrorResult.
            return (c == 1 || c == 2) ? (c != 1 && c == 2) ? noMessageResult() : noContentInfoResult() : unknownErrorResult();
        }
        JSONObject result = new JSONObject();
        result.put("success", Boolean.TRUE);
        return result;
    }

    private static JSONObject noContentInfoResult() {
        JSONObject result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "002");
        return result;
    }

    private static JSONObject noMessageResult() {
        JSONObject result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "003");
        return result;
    }

    private static JSONObject unknownErrorResult() {
        JSONObject result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "001");
        return result;
    }
}
