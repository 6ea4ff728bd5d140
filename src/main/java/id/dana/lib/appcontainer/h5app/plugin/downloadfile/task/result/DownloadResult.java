/*
 * A plain holder pairing a status code with the file path reported on success.
 */
package id.dana.lib.appcontainer.h5app.plugin.downloadfile.task.result;

public final class DownloadResult {

    public String status;
    public String filePath;

}
