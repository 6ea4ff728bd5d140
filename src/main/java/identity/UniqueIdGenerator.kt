package identity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import java.io.File
import java.util.UUID

/**
 * Makes the request ids sent with a registration, and answers the two device checks the splash
 * screen runs before the app may start: a process under a debugger or tracer, and a rooted device.
 */
object UniqueIdGenerator {

    private val suPaths = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/su/bin/su",
        "/system/app/Superuser.apk"
    )

    private val rootPackages = listOf(
        "com.topjohnwu.magisk",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.noshufou.android.su",
        "com.thirdparty.superuser"
    )

    /**
     * A fresh random id for each request.
     */
    fun generate(): UUID = UUID.randomUUID()

    /**
     * True while a debugger is attached or awaited, or another process traces this one.
     */
    fun hasCurrentId(): Boolean =
        Debug.isDebuggerConnected() || Debug.waitingForDebugger() || tracerPid() != 0

    /**
     * True when the device shows a sign of root: a test-keys build, an su binary, or a root
     * manager app. Each sign found is handed to onFound.
     */
    fun hasUniqueId(context: Context, onFound: (String) -> Unit): Boolean {
        val found = mutableListOf<String>()
        if (Build.TAGS?.contains("test-keys") == true) {
            found.add("test-keys")
        }
        suPaths.filter { File(it).exists() }.forEach { found.add(it) }
        rootPackages.filter { isInstalled(context, it) }.forEach { found.add(it) }
        found.forEach(onFound)
        return found.isNotEmpty()
    }

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Reads TracerPid from /proc/self/status; 0 when nothing traces the process or the file
     * cannot be read.
     */
    private fun tracerPid(): Int = try {
        File("/proc/self/status").readLines()
            .firstOrNull { it.startsWith("TracerPid:") }
            ?.substringAfter(":")?.trim()?.toIntOrNull() ?: 0
    } catch (e: Exception) {
        0
    }
}
