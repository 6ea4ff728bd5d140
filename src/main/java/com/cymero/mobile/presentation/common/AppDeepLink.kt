/*
 * Turns an incoming URI into an AppDeepLink destination based on its host. Fixed hosts map to
 * singleton objects, and the internal voucher host carries its last path segment. Short links are
 * resolved synchronously over HTTP and kept only if the final URL contains the table-services
 * path. The full-domain host is checked directly. Helper functions read a query parameter and
 * unwrap a nested "link" URI.
 */
package com.cymero.mobile.presentation.common

import android.net.Uri
import com.cymero.mobile.utils.NonBlankChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Destination that an incoming deep link resolves to.
 */
sealed class AppDeepLink {
    object HomePage : AppDeepLink()

    object OrderList : AppDeepLink()

    object VoucherPage : AppDeepLink()

    object PromoList : AppDeepLink()

    object ProfilePage : AppDeepLink()

    data class VoucherQrInternal(val value: String) : AppDeepLink()

    data class PnpQrExternal(val value: String) : AppDeepLink()

    object UnknownLink : AppDeepLink()

    companion object {
        fun parseDeepLink(uri: Uri?) = when (uri?.host) {
            "homepage" -> {
                HomePage
            }
            "orderlist" -> {
                OrderList
            }
            "voucherpage" -> {
                VoucherPage
            }
            "promolist" -> {
                PromoList
            }
            "profilepage" -> {
                ProfilePage
            }
            "voucher-internal" -> {
                VoucherQrInternal(uri?.lastPathSegment ?: "")
            }
            "kfcku.link" -> {
                // runBlocking holds the calling thread until the HTTP round trip finishes.
                getTableServiceFromShortLink(uri.toString())
            }
            "kfcku.com" -> {
                if (isTableServiceLink(uri.toString())) {
                    PnpQrExternal(uri.toString())
                } else {
                    UnknownLink
                }
            }
            else -> UnknownLink
        }

        private fun isTableServiceLink(deeplinkValue: String?): Boolean {
            // A plain substring match anywhere in the string, query included; null gives false.
            return deeplinkValue?.contains("services/table") ?: false
        }

        private fun getTableServiceFromShortLink(deeplink: String): AppDeepLink {
            return runBlocking {
                // Blank input, or input without the short-link host, returns UnknownLink without
                // any network call.
                if (!NonBlankChecker.isNonBlank(deeplink) || !deeplink.contains("kfcku.link")) {
                    return@runBlocking UnknownLink
                }

                // The result is either the resolved URL or, on failure, an exception message; both
                // are matched the same way.
                val result = resolveShortLink(deeplink)

                if (result.contains("services/table")) {
                    return@runBlocking PnpQrExternal(result)
                } else {
                    UnknownLink
                }
            }
        }

        fun getQueryParam(deeplink: String, parameterName: String): String {
            var decodedString = ""

            if (NonBlankChecker.isNonBlank(deeplink)) {
                decodedString = try {
                    // A missing parameter gives "" through orEmpty, any exception also returns "",
                    // and blank input skips parsing.
                    Uri.parse(deeplink).getQueryParameter(parameterName).orEmpty()
                } catch (e: Exception) {
                    return ""
                }
            }

            return decodedString
        }

        fun extractLinkUri(appDeepLink: Uri?): Uri? {
            return appDeepLink?.getQueryParameter("link").let {
                return it?.let {
                    Uri.parse(it)
                }
            }
        }

        suspend fun resolveShortLink(
            shortLink: String,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        ): String {
            return withContext(ioDispatcher) {
                // A new client is built per call. OkHttp follows redirects by default, so
                // response.request.url is the final hop's URL.
                val client = OkHttpClient().newBuilder()
                    .build()
                val request: Request = Request.Builder()
                    .url(shortLink)
                    .build()
                return@withContext try {
                    val response = client.newCall(request).execute()
                    // use closes the response whether or not reading the URL succeeds.
                    response.use { it.request.url.toString() }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A null message becomes the string "null".
                    return@withContext e.message.toString()
                }
            }
        }
    }
}
