package id.dana.lib.appcontainer.util.image;

import android.net.Uri;

/** Hears the image the user picked (gallery) or took (camera). */
public interface PickCallback {
    void onSuccess(Uri data);

    void onError(Exception e);
}
