package id.dana.lib.foundation.util.filedownloader;

import gf.n_2;

import jh.f_2;
import jh.w_2;
import jh.y_2;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The whole download URL is passed per call as the only argument.
 */
public interface RetrofitFileDownloaderApi {

    @f_2 @w_2
    n_2<Response<ResponseBody>> downloadFile(@y_2 String url);
}
