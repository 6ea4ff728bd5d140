package app.provider

import adaptation.AdaptationFactory
import android.content.Context
import app.network.ErrorInterceptor
import chucker.HttpCaptureCollector
import chucker.HttpCaptureInterceptor
import conversion.ConversionFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object NetworkProvider {

    /**
     * Captured bodies are capped at 250000, and headers named in redactedHeaders are masked in
     * captures.
     */
    fun provideChuckerInterceptor(
        context: Context,
        redactedHeaders: List<@JvmSuppressWildcards String>
    ): HttpCaptureInterceptor =
        HttpCaptureInterceptor.Builder(context)
            .redactHeaders(redactedHeaders)
            .alwaysReadResponseBody(true)
            .collector(HttpCaptureCollector(context))
            .maxContentLength(250000)
            .build()

    /**
     * These are matched as header names; values of such headers are hidden in captures.
     */
    fun sensitiveHeaders(): List<String> = listOf("Authorization", "Bearer")

    fun provideErrorInterceptor(): ErrorInterceptor = ErrorInterceptor()

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply {
            // Level NONE makes this interceptor log nothing while it stays in the chain.
            level = HttpLoggingInterceptor.Level.NONE
        }

    fun provideOkHttpClient(
        errorInterceptor: app.network.ErrorInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: HttpCaptureInterceptor
    ): OkHttpClient =
            OkHttpClient.Builder()
                    .I(2, TimeUnit.MINUTES)
                    .d(2, TimeUnit.MINUTES)
                    .a(errorInterceptor)
                    .a(httpLoggingInterceptor)
                    .a(chuckerInterceptor)
                    .b()

    /**
     * Relative endpoint paths resolve against this base URL.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .b(ConversionFactory.create())
            .baseUrl("https://api.example")
            .client(okHttpClient)
            .a(AdaptationFactory.create())
            .e()
}
