/*
 * Standalone Context helpers for toasts, clipboard copying, clearing the stored notification text,
 * a singular or plural cart label, copying a content Uri into a temp file, and logging a payment
 * result to Firebase Analytics. They share no state beyond AppPreferences and the system services.
 */
package com.cymero.mobile.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.cymero.mobile.R
import app.preferences.AppPreferences
import java.io.File
import java.io.FileOutputStream

/**
 * Overwrites the notification preference with an empty string rather than removing the entry.
 */
fun Context.resetMessage() { AppPreferences(this).notification = "" }

fun Context.showLongMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showShortToast(messageRes: Int){
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(messageRes: Int){
    Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
}

fun Context.copyToClipboard(content: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(null, content)
    clipboard.setPrimaryClip(clip)
}

/**
 * Return the cart item count in localized String, using the singular string when count is 1.
 * */
fun Context.getCartItemCountText(count: Int) =
    resources.getString(if (count == 1) R.string.ordermenu_list_nocustomizationavailable_cart_item else R.string.ordermenu_list_nocustomizationavailable_cart_items, count)

fun Context.copyUriToTempFile(
    uri: Uri,
    name: String = System.currentTimeMillis().toString(),
    suffix: String? = null
): File? {
    // Returns null when the resolver gives no stream. Otherwise the whole content is read into
    // memory before it is written, and both streams close through use.
    return contentResolver.openInputStream(uri)?.use { iStream ->
        File.createTempFile(name, suffix).apply {
            FileOutputStream(this).use { os ->
                os.write(iStream.readBytes())
                os.flush()
            }
        }
    }
}

/**
 * Logs the outcome of an order's payment.
 */
fun trackEvent(context: Context, status: String, orderId: String) {
    FirebaseAnalytics.getInstance(context).logEvent("payment_result", bundleOf("status" to status, "order_id" to orderId))
}
