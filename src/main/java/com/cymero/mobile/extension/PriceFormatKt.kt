/*
 * Number and distance formatting helpers plus a dp-to-pixel conversion.
 */
package com.cymero.mobile.extension

import android.content.res.Resources
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun formatDistance(distance: Double): String {
    // Distances of 1 and above get one decimal plus km; smaller distances are scaled by 1000 and
    // rounded to whole metres, so 0.4 gives 400m.
    return if (distance >= 1) {
        String.format("%.1f", distance) + "km"
    } else {
        String.format("%.0f", distance * 1000) + "m"
    }

}

fun Number.formatDecimal(): String {
    val formatter = DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.ENGLISH))
    // Swaps separators through a placeholder and keeps at most two decimals, so 1234.5 becomes
    // 1,234.5 and then 1.234,5.
    return formatter.format(this).replace(",", "*")
        .replace(".", ",")
        .replace("*", ".")
}

fun Number?.formatInteger(): String {
    if (this == null) return "0"
    // Unlike the other helpers, this one keeps comma grouping, so 1234567 gives 1,234,567.
    val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.ENGLISH))
    return formatter.format(this)
}

/**
 * Null gives the prefix followed by 0; otherwise 1500 gives Rp 1.500, with a space that
 * formatRupiah omits.
 */
fun Number?.formatPriceWithPrefix(prefix: String? = "Rp"): String {
    if (this == null) return "$prefix 0"
    val formatter = DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.ENGLISH))
    return "$prefix ${
        formatter.format(this).replace(",", "*")
            .replace(".", ",")
            .replace("*", ".")
    }"
}

fun Int.dpToPx(): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    // Uses system display metrics and truncates the result, so 10 dp at density 2.75 gives 27.
    return (this * displayMetrics.density).toInt()
}

fun Number.formatRupiah() = "Rp${this.formatDecimal()}"
