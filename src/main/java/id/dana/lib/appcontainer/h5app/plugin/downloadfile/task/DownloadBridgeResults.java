/*
 * Builds the JSON replies sent over the bridge for a download: a success object with true and the
 * file path, or a failure object with false and a three-digit error code chosen from the status
 * string.
 */
package id.dana.lib.appcontainer.h5app.plugin.downloadfile.task;

import com.alibaba.fastjson.JSONObject;

public final class DownloadBridgeResults {

    public static JSONObject successResult(final String filePath) {
        var result = new JSONObject();
        result.put("success", Boolean.TRUE);
        result.put("filePath", filePath);
        return result;
    }

    public static JSONObject errorResult(String errorCode) {
        // STORAGE_LOW gives 002, NO_PERMISSION gives 003, and GENERAL_ERROR or any other string
        // gives 001. A null code throws NullPointerException, as a switch on a String does.
        switch (errorCode) {
            case "STORAGE_LOW":
                return storageLowError();
            case "NO_PERMISSION":
                return noPermissionError();
            case "GENERAL_ERROR":
            default:
                return generalError();
        }
    }

    private static JSONObject storageLowError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "002");
        return result;
    }

    private static JSONObject noPermissionError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "003");
        return result;
    }

    private static JSONObject generalError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "001");
        return result;
    }

}
