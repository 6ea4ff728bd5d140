// Stand-in for the Firebase Storage bucket behind the com.google.firebase.storage stand-ins: files by
// path, seeded from the "files" of stubs/backend-data.json and written by uploads; download URLs point
// at the loopback server (LocalServer), which serves them under /storage/.
package stubbackend

import android.app.AppGlobals
import android.net.Uri
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder

object StorageFiles {
    private val files = hashMapOf<String, ByteArray>()

    fun put(path: String, bytes: ByteArray) = synchronized(Backend) { files[clean(path)] = bytes }

    fun read(path: String): ByteArray? = synchronized(Backend) { Backend.ensureSeeded(); files[clean(path)] }

    @JvmStatic
    fun exists(path: String): Boolean = read(path) != null

    @JvmStatic
    fun downloadUrl(path: String): String =
        LocalServer.baseUrl() + "/storage/" + URLEncoder.encode(clean(path), "UTF-8").replace("+", "%20")

    /** The path of a gs:// URL, of a download URL from this backend, or a plain path. */
    @JvmStatic
    fun pathOfUrl(url: String): String = when {
        url.startsWith("gs://") -> url.removePrefix("gs://").substringAfter('/')
        url.contains("/storage/") -> URLDecoder.decode(url.substringAfter("/storage/").substringBefore('?'), "UTF-8")
        else -> clean(url)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun putFile(path: String, uri: Uri): Long {
        val bytes = if (uri.scheme == null || uri.scheme == "file") {
            File(uri.path ?: throw IOException("No file path in $uri")).readBytes()
        } else {
            val resolver = AppGlobals.getInitialApplication()?.contentResolver ?: throw IOException("No content resolver for $uri")
            resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot open $uri")
        }
        put(path, bytes)
        Shop.proofStored(clean(path))
        return bytes.size.toLong()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeTo(path: String, destination: File): Long {
        val bytes = read(path) ?: throw IOException("Object does not exist at location.")
        destination.writeBytes(bytes)
        return bytes.size.toLong()
    }

    private fun clean(path: String) = path.trim('/')
}
