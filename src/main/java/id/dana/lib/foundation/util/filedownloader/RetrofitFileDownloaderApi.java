/*
 * Declares the Retrofit GET with a per-call absolute URL; @Streaming keeps the body unbuffered so
 * callers read it as a stream.
 */
package id.dana.lib.foundation.util.filedownloader;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface RetrofitFileDownloaderApi {

    @GET @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Url String url);
}
