/*
 * Carries the bridge context, event, download listener and parsed entity for one download, and
 * turns a DownloadResult into the bridge reply.
 */
package id.dana.lib.appcontainer.h5app.plugin.downloadfile.task;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import id.dana.lib.appcontainer.h5app.plugin.downloadfile.DownloadFileEntity;
import id.dana.lib.appcontainer.h5app.plugin.downloadfile.task.result.DownloadResult;
import id.dana.lib.appcontainer.util.IDownloadListener;

public class DownloadFileTask {

    public static final String LOG_TAG = "";

    private final H5BridgeContext context;
    public final H5Event event;
    public final IDownloadListener listener;

    /**
     * Mutable and public; the plugin sets it after construction, and it is null when the
     * parameters could not be parsed.
     */
    public DownloadFileEntity entity;

    public DownloadFileTask(H5Event event, H5BridgeContext context, IDownloadListener listener) {
        this.event = event;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Its status matches neither named code, so sendResult turns it into general error 001.
     */
    public static DownloadResult emptyResult(){
        DownloadResult result = new DownloadResult();
        result.status = "";
        return result;
    }
    public void sendResult(DownloadResult result) {
        // Only the exact, case-sensitive status SUCCESS gives a success reply carrying filePath;
        // every other status goes through errorResult.
        context.sendBridgeResult("SUCCESS".equals(result.status) ?
                                         DownloadBridgeResults.successResult(result.filePath) :
                                         DownloadBridgeResults.errorResult(result.status));
    }
}
