/*
 * Builds the JSON replies of the permission plugin. A success reply holds only success true. A
 * failure reply holds an error code, and for codes "002" to "005" it also holds a data list of
 * rejected names.
 */
package id.dana.lib.appcontainer.h5app.plugin.requestpermissions;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public final class PermissionResults {

    /**
     * Picks the builder by code. "001" and any unknown code give a reply without data, so a list
     * passed with them is dropped. The list is put in as given and may be null. A null code throws
     * NullPointerException from the string switch.
     */
    public static JSONObject buildResult(String code, List<String> unsupported) {
        switch (code) {
            case "002":
                return buildInvalidPermissionResult(unsupported);

            case "003":
                return buildNotGrantedResult(unsupported);

            case "004":
                return buildPartiallyGrantedResult(unsupported);

            case "005":
                return buildRequestFailedResult(unsupported);

            case "001":
            default:
                return buildMissingContextResult();
        }
    }

    private static JSONObject buildNotGrantedResult(List<String> rejection) {
        JSONObject j = new JSONObject();
        j.put("success", false);
        j.put("error", "003");
        j.put("data", rejection);
        return j;
    }

    private static JSONObject buildPartiallyGrantedResult(List<String> rejection) {
        JSONObject j = new JSONObject();
        j.put("success", false);
        j.put("error", "004");
        j.put("data", rejection);
        return j;
    }

    private static JSONObject buildRequestFailedResult(List<String> rejection) {
        JSONObject j = new JSONObject();
        j.put("success", false);
        j.put("error", "005");
        j.put("data", rejection);
        return j;
    }

    private static JSONObject buildMissingContextResult() {
        JSONObject j = new JSONObject();
        j.put("success", false);
        j.put("error", "001");
        return j;
    }

    private static JSONObject buildInvalidPermissionResult(List<String> rejection) {
        JSONObject j = new JSONObject();
        j.put("success", false);
        j.put("error", "002");
        j.put("data", rejection);
        return j;
    }

    public static JSONObject buildSuccessResult() {
        JSONObject j = new JSONObject();
        j.put("success", true);
        return j;
    }
}
