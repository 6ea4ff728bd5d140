/*
 * Builds the JSON failure replies sent back over the bridge for a direct-message call, each one
 * carrying success false and a single error code.
 */
package id.dana.lib.appcontainer.h5app.plugin.launchothersapp;

import com.alibaba.fastjson.JSONObject;

public final class DirectMessageErrors {

    /**
     * Maps a code to its reply: "002" and "003" get their own replies, and every other code, "001"
     * included, falls through to the "001" reply. The code must not be null, because a switch on a
     * null string throws NullPointerException.
     */
    public static JSONObject resultForCode(String errorCode) {
        switch (errorCode) {
            case "002":
                return buildInvalidRequest();
            case "003":
                return buildAppNotInstalled();
            case "001":
            default:
                return buildNoActivityError();
        }
    }

    private static JSONObject buildInvalidRequest() {
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("error", "002");
        return result;
    }

    private static JSONObject buildAppNotInstalled() {
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("error", "003");
        return result;
    }

    private static JSONObject buildNoActivityError() {
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("error", "001");
        return result;
    }
}
