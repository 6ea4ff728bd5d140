// Stand-in server for the app's backends (Firestore, callable Functions, Storage, Firebase Auth accounts
// and the REST API behind FunctionsApi): one in-memory store seeded from stubs/backend-data.json
// (path in the system property "backend.data"), shared by the Firebase stand-ins and the loopback
// HTTP server (LocalServer).
package stubbackend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File

object Backend {
    /** Messages the backend "sent" to a phone (OTP codes), newest last: (phone, code). */
    @JvmField
    val outbox = mutableListOf<Pair<String, String>>()

    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /** The seed data as plain JSON values: maps, lists, strings, booleans, Long and Double. */
    val data: Map<String, Any?> by lazy { load() }

    private var seeded = false

    private fun load(): Map<String, Any?> {
        val file = dataFile()
        @Suppress("UNCHECKED_CAST")
        return plain(gson.fromJson(file.readText(), Map::class.java)) as Map<String, Any?>
    }

    private fun dataFile(): File {
        System.getProperty("backend.data")?.let { return File(it) }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val candidate = File(dir, "stubs/backend-data.json")
            if (candidate.isFile) return candidate
            dir = dir.parentFile
        }
        throw IllegalStateException("stubs/backend-data.json not found; set -Dbackend.data=<path>")
    }

    /** Fills Firestore, accounts and files from the seed data once. */
    @Synchronized
    fun ensureSeeded() {
        if (seeded) return
        seeded = true
        Seed.apply(data)
    }

    fun list(key: String): List<Map<String, Any?>> = data.arr(key)

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Parses JSON text to plain values (integral numbers as Long). */
    fun parse(json: String): Any? = plain(gson.fromJson(json, Any::class.java))

    /** Turns any request value (maps, lists, data objects) into plain JSON values. */
    fun plainOf(value: Any?): Any? = if (value == null) null else parse(toJson(value))

    fun plain(value: Any?): Any? = when (value) {
        is Double -> if (value == Math.rint(value) && !value.isInfinite() && Math.abs(value) < 9.0E15) value.toLong() else value
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = plain(v) } }
        is List<*> -> ArrayList<Any?>().also { l -> value.forEach { l.add(plain(it)) } }
        else -> value
    }
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.obj(key: String): Map<String, Any?> = (this[key] as? Map<String, Any?>) ?: emptyMap()

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.arr(key: String): List<Map<String, Any?>> =
    (this[key] as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()

fun Map<String, Any?>.str(vararg keys: String): String? =
    keys.firstNotNullOfOrNull { k -> this[k]?.takeIf { it !is Map<*, *> && it !is List<*> }?.toString() }

fun Map<String, Any?>.num(vararg keys: String): Double? =
    keys.firstNotNullOfOrNull { k -> when (val v = this[k]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null } }

fun Map<String, Any?>.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is String -> v.toBoolean()
    else -> null
}

/** Request bodies of the REST API and callables wrap their fields in "data"; both forms are read. */
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.body(): Map<String, Any?> = (this["data"] as? Map<String, Any?>) ?: this
