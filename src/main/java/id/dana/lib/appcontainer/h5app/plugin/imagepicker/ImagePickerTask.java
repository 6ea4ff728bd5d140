/*
 * Holds one image-pick request's state between the permission, chooser and activity-result
 * callbacks, and receives activity results from the H5 container.
 */
package id.dana.lib.appcontainer.h5app.plugin.imagepicker;

import android.content.Intent;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;

import id.dana.lib.appcontainer.h5app.plugin.imagepicker.model.ImagePickerEntity;
import id.dana.lib.appcontainer.util.image.ImageChooser;
import id.dana.lib.logger.DANALog;

import permission.PermissionManager;

public class ImagePickerTask implements OnH5ActivityResult {

    final static String LOG_TAG = "";

    PermissionManager permissionRequest;
    ImageChooser chooser;
    ImagePickerEntity entity;
    /**
     * The call's event name; it is compared ignoring case, so Gallery or CAMERA also match.
     */
    String source;
    H5BridgeContext context;
    H5Event event;

    ImagePickerTask(H5BridgeContext context, H5Event event){
        this.context = context;
        this.event = event;
    }

    @Override
    public void onGetResult(int requestType, int resultCode, Intent data) {
        // The result goes to the chooser first. The intent is logged only when there is no chooser
        // or the chooser does not claim the result, and a null intent is never logged.
        if ((chooser == null || !chooser.onActivityResult(requestType, resultCode, data)) && data != null){
            DANALog.i(LOG_TAG, String.format("Data Handpicked Result : %s", data));
        }
    }

    final boolean isGallerySource(){
        return "gallery".equalsIgnoreCase(source);
    }

    final boolean isCameraSource(){
        return "camera".equalsIgnoreCase(source);
    }
}
