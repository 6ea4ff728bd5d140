/*
 * Wraps a single URL and turns it into a streamed HTTP GET through Retrofit, returning an RxJava
 * Observable of the raw response. Each downloadFile call builds a new Retrofit and a new
 * OkHttpClient.
 */
package id.dana.lib.foundation.util.filedownloader;

import android.net.Uri;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class FileDownloader {

    private final String downloadUrl;

    public FileDownloader(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    private Retrofit buildRetrofit() {
        String baseUrl;
        Uri uri = Uri.parse(downloadUrl);
        // Retrofit needs a base URL, so one is cut down to scheme and host, dropping any port and
        // path. The full URL passed through @Url is what is actually requested.
        baseUrl = uri.getScheme() + "://" + uri.getHost() + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    public Observable<Response<ResponseBody>> downloadFile() {
        return this.buildRetrofit()
                .create(RetrofitFileDownloaderApi.class)
                .downloadFile(downloadUrl);
    }

}
