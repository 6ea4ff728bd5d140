/*
 * Serves an H5 image-picking action. It checks space and parameters, requests camera and storage
 * permissions, shows a system chooser offering the gallery, the camera or both, processes the
 * picked image and sends back the encoded data. An ImagePickerTask carries the context, event,
 * parsed entity, source and chooser across the callbacks. It is registered with
 * H5ActivityResultManager so activity results reach it. The permission listener decides which
 * sources to offer from the requested source and the granted permissions, sends permission errors
 * itself, and ImageProcessor's callback produces the final reply.
 */
package id.dana.lib.appcontainer.h5app.plugin.imagepicker;

import static extensions.ActivityNavigationKt.getFreeInternalSpaceMb;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebulacore.env.H5Environment;

import id.dana.lib.appcontainer.h5app.activity.DanaContainerActivity;
import id.dana.lib.appcontainer.h5app.base.BasePlugin;
import id.dana.lib.appcontainer.h5app.plugin.imagepicker.model.ImagePickerEntity;
import id.dana.lib.appcontainer.util.image.ImageChooser;
import id.dana.lib.appcontainer.util.image.ImageProcessor;
import id.dana.lib.appcontainer.util.image.PickCallback;
import id.dana.lib.appcontainer.util.image.ProcessCallback;
import id.dana.lib.logger.DANALog;

import permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImagePickerPlugin extends BasePlugin {

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Any non-null event is handled; its name is not checked here but is read later as the
        // requested source.
        if (event != null){
            handleImagePickerPlugin(context, event);
        }
        return true;
    }

    private void handleImagePickerPlugin(final H5BridgeContext context, final H5Event event){
        // Returns without any bridge reply when the context or activity is missing.
        if (context == null || event.getActivity() == null) return;
        var task = new ImagePickerTask(context, event);

        // A call that names no source offers both.
        task.source = Objects.toString(getEventName(event), "");
        // The parsed parameters supply the dialog title, quality level and target size; a null
        // result is rejected below.
        task.entity = getParsedInfo(event.getParam(), ImagePickerEntity.class);

        // The task is registered before any chooser is launched, so the activity result can reach
        // its onGetResult.
        H5ActivityResultManager.getInstance().put(task);

        // With 100 MB or less of internal space, or no parsed entity, the page gets general error
        // 001 and no permission is requested; for example, 100 MB stops here and 101 MB continues.
        if (getFreeInternalSpaceMb() <= 100 || task.entity == null) {
            task.context.sendBridgeResult(ImagePickerBridgeResults.errorResult("GENERAL_ERROR"));
            return;
        }
        getPermission(task, task.entity);
    }

    private void getPermission(ImagePickerTask task, ImagePickerEntity entity) {
        // The manager and its listener are built only once per task; request() below runs on every
        // call.
        if (task.permissionRequest == null) {
            task.permissionRequest = new PermissionManager.Builder(task.event.getActivity())
                                             .addPermissions("android.permission.CAMERA",
                                                     "android.permission.WRITE_EXTERNAL_STORAGE",
                                                     "android.permission.READ_EXTERNAL_STORAGE")
                                             .setListener(permissions -> {
                                                 // A null or empty permission list returns here with
                                                 // no reply to the page.
                                                 if (permissions == null || permissions.isEmpty()) return;
                                                 final var chooser = new ImageChooser.ChooserOptions(task.event.getActivity());
                                                 chooser.title = entity.getDialogTitle();
                                                 chooser.callback = new PickCallback() {
                                                     @Override
                                                     public void onSuccess(Uri data) {
                                                         // The picked Uri goes to ImageProcessor with the
                                                         // entity's quality level and target width and
                                                         // height, and its callback sends the final reply.
                                                         new ImageProcessor(task.event.getActivity(), data,
                                                                 entity.getQualityLevel(),
                                                                 entity.getWidth(),
                                                                 entity.getHeight(), new ProcessCallback() {
                                                             @Override
                                                             public void onSuccess(String encoded) {
                                                                 // The success reply carries an empty error field and
                                                                 // the encoded image under data.
                                                                 var result = new JSONObject();
                                                                 result.put("success", Boolean.TRUE);
                                                                 result.put("error", "");
                                                                 result.put("data", encoded);
                                                                 task.context.sendBridgeResult(result);
                                                             }

                                                             @Override
                                                             public void onError(String errorCode) {
                                                                 DANALog.w(ImagePickerTask.LOG_TAG, errorCode);
                                                                 // The processor's code passes straight into
                                                                 // errorResult, which accepts both named and numeric
                                                                 // codes.
                                                                 task.context.sendBridgeResult(ImagePickerBridgeResults.errorResult(errorCode));
                                                             }
                                                         });
                                                     }

                                                     @Override
                                                     public void onError(Exception e) {
                                                         DANALog.e(ImagePickerTask.LOG_TAG, "pickImage", e);
                                                         // Every picking failure maps to general error 001.
                                                         task.context.sendBridgeResult(ImagePickerBridgeResults.errorResult("GENERAL_ERROR"));
                                                     }
                                                 };

                                                 // The gallery permission error (003) is sent only
                                                 // when the call asked for the gallery and neither
                                                 // READ nor WRITE external storage is held; the
                                                 // gallery is then left out.
                                                 if (!PermissionManager.hasPermission(H5Environment.getContext(), "android.permission.READ_EXTERNAL_STORAGE") &&
                                                     !PermissionManager.hasPermission(H5Environment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") && task.isGallerySource()) {
                                                     task.context.sendBridgeResult(ImagePickerBridgeResults.errorResult("ERR_GALLERY_PERMISSION_NOT_GRANTED"));
                                                     chooser.galleryEnabled = false;
                                                 } else {
                                                     // Otherwise the gallery is offered only when the
                                                     // call asked for it or named no source, and
                                                     // READ_EXTERNAL_STORAGE is held; a camera request
                                                     // never enables it.
                                                     chooser.galleryEnabled = (task.isGallerySource() || task.source.isEmpty()) &&
                                                                              PermissionManager.hasPermission(H5Environment.getContext(), "android.permission.READ_EXTERNAL_STORAGE") &&
                                                                              PermissionManager.hasPermission(H5Environment.getContext(), "android.permission.READ_EXTERNAL_STORAGE");
                                                 }

                                                 // The camera error (002) is sent only for a camera
                                                 // request without CAMERA permission, and the camera
                                                 // is then disabled.
                                                 if (!PermissionManager.hasPermission(H5Environment.getContext(), "android.permission.CAMERA") && task.isCameraSource()) {
                                                     task.context.sendBridgeResult(ImagePickerBridgeResults.errorResult("ERR_CAMERA_PERMISSION_NOT_GRANTED"));
                                                     chooser.cameraEnabled = false;
                                                 } else {
                                                     // For example, no source named and CAMERA granted
                                                     // enables the camera, while a gallery request never
                                                     // does.
                                                     chooser.cameraEnabled = (task.isCameraSource() || task.source.isEmpty()) && PermissionManager.hasPermission(H5Environment.getContext(), "android.permission.CAMERA");
                                                 }

                                                 // The options are wrapped in an ImageChooser, whose
                                                 // createCameraIntent is used below and whose
                                                 // onActivityResult the task calls later.
                                                 task.chooser = new ImageChooser(chooser);

                                                 // Collect the enabled source intents; the last one becomes the chooser's main intent
                                                 Intent chooserIntent = null;
                                                 List<Intent> intents = new ArrayList<>();
                                                 if (task.chooser.options.galleryEnabled) {
                                                     Intent galleryIntent = ImageChooser.createGalleryIntent();
                                                     ImageChooser.addIntent(task.chooser.options.getActivity(), intents, galleryIntent);
                                                 }
                                                 if (task.chooser.options.cameraEnabled) {
                                                     Intent cameraIntent = task.chooser.createCameraIntent();
                                                     ImageChooser.addIntent(task.chooser.options.getActivity(), intents, cameraIntent);
                                                 }
                                                 if (intents.size() > 0) {
                                                     // The last intent is removed before toArray so it
                                                     // does not also appear among the initial intents.
                                                     // When both were added, the camera is the chooser's
                                                     // target and the gallery goes in as an initial
                                                     // intent; with one, the extra array is empty.
                                                     chooserIntent = Intent.createChooser(intents.remove(intents.size() - 1), task.chooser.options.title);
                                                     chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intents.toArray(new Parcelable[0]));
                                                 }
                                                 if (chooserIntent != null) {
                                                     // The launch goes through the launcher held by the
                                                     // chooser options.
                                                     task.chooser.options.launcher.launch(chooserIntent);
                                                 } else if (task.source.isEmpty()) {
                                                     // Neither source could be offered, and no permission error has answered.
                                                     task.context.sendBridgeResult(ImagePickerBridgeResults.errorResult("GENERAL_ERROR"));
                                                 }
                                             })
                                             .build();
            ((DanaContainerActivity) task.event.getActivity()).permissionManager = task.permissionRequest;
        }
        // Starts the permission request; the listener above carries the flow on once the results
        // arrive.
        task.permissionRequest.request();
    }

    @Override
    public void onPrepare(H5EventFilter filter){
        // Registers the action name this plugin asks the container's filter to deliver.
        filter.addAction("imagePicker");
    }

}
