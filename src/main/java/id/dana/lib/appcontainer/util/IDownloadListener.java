package id.dana.lib.appcontainer.util;

import java.io.File;

import io.reactivex.Observable;

/**
 * Downloads a URL to a file path; emits the written file, with its callbacks on the main thread.
 */
public interface IDownloadListener {
    Observable<File> download(String url, String path);
}
