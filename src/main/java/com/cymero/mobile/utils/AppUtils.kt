/*
 * Small standalone helpers: one converts dp to pixels, one builds a Gson that pretty-prints
 * without HTML escaping, one finds a local IP address, and one opens a URL. The geolocation
 * helpers start from one fixed default coordinate, and createGeolocation overwrites it only with
 * values it accepts.
 */
package com.cymero.mobile.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cymero.mobile.R
import com.cymero.mobile.data.order.entity.OrderRequest
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

/**
 * Uses the system-wide display metrics rather than a Context's, and toInt truncates, so 3 dp at
 * density 2.625 gives 7.875, which becomes 7.
 */
fun dpToPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun getDefaultGeolocation(): OrderRequest.Geolocation {
    val geolocation = OrderRequest.Geolocation()
    val latLng = getDefaultLatLng()
    geolocation.latitude = latLng.latitude
    geolocation.longitude = latLng.longitude
    return geolocation
}

fun getDefaultLatLng(): LatLng {
    return LatLng(-6.210179, 106.849806)
}

fun createGson(): Gson {
    return GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
}

/**
 * Returns the first non-loopback address of the requested family in interface order, or "" if none
 * is found or any exception is thrown. IPv6 results have any zone suffix removed and are
 * uppercased, so "fe80::1%wlan0" becomes "FE80::1".
 */
fun getLocalIpAddress(useIPv4: Boolean = true): String {
    try {
        val interfaces: List<NetworkInterface> =
            Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) return sAddr
                    } else {
                        if (!isIPv4) {
                            val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                            return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(0, delim)
                                .uppercase(Locale.ROOT)
                        }
                    }
                }
            }
        }
    } catch (_: Exception) {
    }
    return ""
}

/**
 * A (0.0, 0.0) pair is treated as unset and keeps the default coordinate. Otherwise each non-null
 * value replaces its default, so (5.0, null) gives latitude 5.0 with the default longitude.
 */
fun createGeolocation(
    latitude:  Double?,
    longitude: Double?
) : OrderRequest.Geolocation {
    val geolocation = getDefaultGeolocation()

    if (latitude != null) {
        if (latitude != 0.0 || longitude != 0.0)
            geolocation.latitude = latitude
    }
    if (longitude != null) {
        if (latitude != 0.0 || longitude != 0.0)
            geolocation.longitude = longitude
    }
    return geolocation
}

fun openUrl(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (intent.resolveActivity(context.packageManager) == null) Toast.makeText(
        context,
        R.string.msg_not_installed_browser,
        Toast.LENGTH_LONG
    ).show()
    else context.startActivity(intent)
}
