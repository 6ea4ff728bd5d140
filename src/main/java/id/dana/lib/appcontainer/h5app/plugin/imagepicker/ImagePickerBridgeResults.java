/*
 * Maps an image-picking failure code to the JSON reply sent over the bridge, which holds success
 * false and a three-digit error string.
 */
package id.dana.lib.appcontainer.h5app.plugin.imagepicker;

import com.alibaba.fastjson.JSONObject;

public final class ImagePickerBridgeResults {

    public static JSONObject errorResult(String errorCode) {
        // Both the named error and its numeric form select the same reply for image creation (004)
        // and compression (006), so a caller may pass either. Camera permission gives 002, gallery
        // permission 003, resize 005, and anything else 001. A null code throws
        // NullPointerException.
        return switch (errorCode) {
            case "ERR_FAILED_CREATING_IMAGE", "004" -> creatingImageError();
            case "ERR_CAMERA_PERMISSION_NOT_GRANTED" -> cameraPermissionError();
            case "ERR_GALLERY_PERMISSION_NOT_GRANTED" -> galleryPermissionError();
            case "ERR_FAILED_RESIZE_IMAGE" -> resizeError();
            case "ERR_FAILED_COMPRESS_IMAGE", "006" -> compressFailedError();
            default -> generalError();
        };
    }

    /**
     * Each helper builds a new object on every call, so a caller may add to the reply it gets
     * without touching other replies.
     */
    private static JSONObject compressFailedError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "006");
        return result;
    }

    private static JSONObject resizeError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "005");
        return result;
    }

    private static JSONObject cameraPermissionError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "002");
        return result;
    }

    private static JSONObject galleryPermissionError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "003");
        return result;
    }

    private static JSONObject creatingImageError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "004");
        return result;
    }

    private static JSONObject generalError() {
        var result = new JSONObject();
        result.put("success", Boolean.FALSE);
        result.put("error", "001");
        return result;
    }
}
