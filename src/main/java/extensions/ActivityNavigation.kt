package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import com.alipay.mobile.nebulacore.env.H5Environment
import java.io.File

// File helpers of the container's plugins (download and image picker).

private const val MEGABYTE = 1024L * 1024L

fun orEmpty(value: String?): String = value ?: ""

/** The name (with its leading "/") and extension joined onto the public Downloads folder. */
fun buildFilePath(name: String, extension: String): String =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + name + extension

fun createDirectory(path: String): Boolean = File(path).mkdirs()

fun exists(path: String): Boolean = File(path).exists()

/** Free space of the shared (external) storage, in MB. */
fun getFreeSpaceMb(): Long = Environment.getExternalStorageDirectory().usableSpace / MEGABYTE

/** Free space of the app's own (internal) storage, in MB. */
fun getFreeInternalSpaceMb(): Long = H5Environment.getContext().filesDir.usableSpace / MEGABYTE

/**
 * Opens the file in an app that views this type, through the app's file provider; with a title,
 * the user picks the app from a chooser.
 */
fun openFile(activity: Activity, path: String, mimeType: String, chooserTitle: String?) {
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))
    val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        activity.startActivity(if (chooserTitle == null) view else Intent.createChooser(view, chooserTitle))
    } catch (e: ActivityNotFoundException) {
        // No viewer installed: the file stays in Downloads.
    }
}
