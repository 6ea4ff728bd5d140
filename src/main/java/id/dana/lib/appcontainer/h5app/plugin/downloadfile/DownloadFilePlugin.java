/*
 * Handles an H5 bridge action that downloads a PDF into the public Downloads directory and opens
 * it. handleEvent routes by event name to downloadBusinessAccountQR. That method builds a
 * DownloadFileTask holding the event, bridge context and download listener, parses the parameters
 * into a DownloadFileEntity, checks free space, then requests write-storage permission. The
 * permission listener builds the file name and path, subscribes to the listener's download
 * observable, opens the file on success and replies to the page through task.sendResult. The
 * permission manager is stored on the hosting DanaContainerActivity before the request is made.
 */
package id.dana.lib.appcontainer.h5app.plugin.downloadfile;

import static extensions.ActivityNavigationKt.buildFilePath;
import static extensions.ActivityNavigationKt.createDirectory;
import static extensions.ActivityNavigationKt.exists;
import static extensions.ActivityNavigationKt.getFreeSpaceMb;
import static extensions.ActivityNavigationKt.openFile;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

import id.dana.lib.appcontainer.h5app.activity.DanaContainerActivity;
import id.dana.lib.appcontainer.h5app.base.BasePlugin;
import id.dana.lib.appcontainer.h5app.plugin.downloadfile.task.DownloadFileTask;
import id.dana.lib.appcontainer.h5app.plugin.downloadfile.task.result.DownloadResult;
import id.dana.lib.appcontainer.util.IDownloadListener;
import id.dana.lib.logger.DANALog;

import io.reactivex.observers.DisposableObserver;
import permission.PermissionManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DownloadFilePlugin extends BasePlugin {
    public static final String TAG = "DownloadFilePlugin";

    /**
     * Source of the download observable; each task gets this same listener and subscribes to it.
     */
    private final IDownloadListener listener;

    public DownloadFilePlugin(IDownloadListener downloadListener) {
        listener = downloadListener;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Only the event name picks the branch; a null name skips dispatch altogether.
        String action = getEventName(event);

        if (action != null) {
            switch (action) {
                case "downloadBusinessAccountQR":
                    // An event without parameters is dropped with no bridge reply.
                    if (event.getParam() != null){
                        downloadBusinessAccountQR(context, event);
                    }
                default:
            }
        }
        // Returns true whatever the action, including a null one.
        return true;
    }

    private void downloadBusinessAccountQR(final H5BridgeContext context,
                                           H5Event event) {
        // Returns without replying when there is no context or activity, since both the bridge
        // reply and the permission dialog need them.
        if (context == null || event.getActivity() == null) return;
        JSONObject data = event.getParam();

        final var task = new DownloadFileTask(event, context, listener);
        // The parsed entity may be null; that case is only checked inside the permission listener,
        // after permission is granted.
        task.entity = getParsedInfo(data, DownloadFileEntity.class);

        // The space check runs before any permission dialog, so 100 MB or less free answers
        // STORAGE_LOW (error 002) at once; for example, 100 MB is rejected and 101 MB continues.
        if (getFreeSpaceMb() <= 100) {
            DownloadResult storageLowResult = new DownloadResult();
            storageLowResult.status = "STORAGE_LOW";
            task.sendResult(storageLowResult);
            DANALog.w(DownloadFileTask.LOG_TAG, "Insufficient memory, free up the space in your device");
            return;
        }

        var request = new PermissionManager.Builder(task.event.getActivity())
                               .addPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                               .setListener(permissions -> {
                                   // Only the first entry is read, matching the single permission
                                   // added above; an empty list, a blank permission name or a
                                   // refusal sends a status matching neither named code, so the
                                   // page gets general error 001.
                                   var results = new ArrayList<>(permissions);
                                   if (results.isEmpty() ||
                                       TextUtils.isEmpty(results.get(0)
                                                                 .getPermission()) ||
                                       !results.get(0)
                                               .isGranted()) {
                                       DownloadResult deniedResult = new DownloadResult();
                                       deniedResult.status = "";
                                       task.sendResult(deniedResult);
                                       DANALog.w(DownloadFileTask.LOG_TAG, "onExternalStoragePermissionResult User not authorized");
                                       return;
                                   }

                                   // Parameters that could not be parsed are reported as general
                                   // error 001, but only once permission has been granted.
                                   if (task.entity == null) {
                                       task.sendResult(DownloadFileTask.emptyResult());
                                       return;
                                   }
                                   String url = task.entity.getUrl();
                                   // getName keeps only the part after the last separator, so a
                                   // name of a/b becomes b; an underscore and the current date,
                                   // formatted by SimpleDateFormat, follow it.
                                   String fileName = new File(task.entity.getBusinessName()).getName() +
                                                     '_' +
                                                     new SimpleDateFormat("").format(new Date());

                                   // Creates the public Downloads directory if it does not exist
                                   // yet, before the download writes anything.
                                   File fileDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                   if (!exists(fileDirectory.getAbsolutePath())) {
                                       createDirectory(fileDirectory.getAbsolutePath());
                                   }
                                   // buildFilePath receives the name with a leading slash plus the
                                   // .pdf extension, and its result is the target handed to the
                                   // listener's download.
                                   String path = buildFilePath('/' + fileName, ".pdf");
                                   task.listener.download(url, path)
                                           .subscribe(new DisposableObserver<File>() {

                                               @Override
                                               public void onNext(File file) {
                                                   // The File emitted by the observable, not the
                                                   // requested path, is what gets logged and opened.
                                                   DANALog.d(DownloadFileTask.LOG_TAG, String.format("Download File to %s", file.getAbsolutePath()));
                                                   // Opens the file as application/pdf in the hosting
                                                   // activity before the reply is sent.
                                                   openFile(task.event
                                                                    .getActivity(), file.getAbsolutePath(), "application/pdf", null);

                                                   DownloadResult successResult = new DownloadResult();
                                                   successResult.status = "SUCCESS";
                                                   // Reports only the Downloads folder name with a
                                                   // leading slash inside quotes, for example
                                                   // "/Download", and not the full file path.
                                                   successResult.filePath = "\"/" + Environment.DIRECTORY_DOWNLOADS + "\"";
                                                   task.sendResult(successResult);
                                               }

                                               @Override
                                               public void onError(Throwable e) {
                                                   DANALog.e(DownloadFileTask.LOG_TAG, String.format("Download File Error %s", e.toString()), e);
                                                   // Every download error reaches the page as general
                                                   // error 001.
                                                   task.sendResult(DownloadFileTask.emptyResult());
                                               }

                                               @Override
                                               public void onComplete() {
                                                   DANALog.d(DownloadFileTask.LOG_TAG, "Download File Complete");
                                                   // Disposes this observer once the stream completes;
                                                   // no result is sent from here.
                                                   dispose();
                                               }
                                           });
                               })
                               .build();
        ((DanaContainerActivity) task.event.getActivity()).permissionManager = request;
        // Shows the permission request; the rest of the download continues in the listener above.
        request.request();
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // Registers the action name this plugin asks the container's filter to deliver.
        filter.addAction("downloadFile");
    }

}
