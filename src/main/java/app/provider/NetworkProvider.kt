/*
 * Assembles the HTTP stack. The interceptors are built separately, combined into one OkHttpClient,
 * and that client backs a Retrofit instance that uses Gson for bodies and RxJava2 for call
 * adapters. Interceptors run in the order they are added, so the error interceptor sees each
 * request first and the Chucker inspector sits innermost.
 */
package app.provider

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import android.content.Context
import app.network.ErrorInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object NetworkProvider {

    /**
     * Chucker records calls for in-app inspection. It replaces the values of the named headers and
     * keeps at most 250000 bytes of each body, and it reads response bodies even when the app does
     * not consume them.
     */
    fun provideChuckerInterceptor(
        context: Context,
        redactedHeaders: List<@JvmSuppressWildcards String>
    ): ChuckerInterceptor =
        ChuckerInterceptor.Builder(context)
            .redactHeaders(redactedHeaders)
            .alwaysReadResponseBody(true)
            .collector(ChuckerCollector(context))
            .maxContentLength(250000)
            .build()

    fun sensitiveHeaders(): List<String> = listOf("Authorization", "Bearer")

    fun provideErrorInterceptor(): ErrorInterceptor = ErrorInterceptor()

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // Level NONE makes this interceptor log nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }

    /**
     * Reading and connecting each time out after two minutes.
     */
    fun provideOkHttpClient(
        errorInterceptor: app.network.ErrorInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient =
            OkHttpClient.Builder()
                    .readTimeout(2, TimeUnit.MINUTES)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(errorInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(chuckerInterceptor)
                    .build()

    /**
     * The base URL comes from the api.base.url system property, with a fixed fallback when the
     * property is unset.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("api.base.url", "https://api.example"))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
