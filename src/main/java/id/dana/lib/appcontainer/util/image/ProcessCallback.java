package id.dana.lib.appcontainer.util.image;

/** Hears the processed image as base64 JPEG, or the error code of the step that failed. */
public interface ProcessCallback {
    void onSuccess(String encoded);

    void onError(String errorCode);
}
