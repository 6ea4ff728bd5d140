// Stand-in for the Firestore database behind the com.google.firebase.firestore stand-ins: documents by
// path ("User/u1/Profile/u1"), equality/order/limit queries over one collection, and snapshot listeners
// called on the main thread after each write, as Firestore calls them.
package stubbackend

import android.os.Handler
import android.os.Looper
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException

object DocStore {
    private val docs = sortedMapOf<String, MutableMap<String, Any?>>()
    private val listeners = mutableListOf<Registration>()

    class Registration internal constructor(val path: String, val collection: Boolean, val callback: Runnable) {
        @Volatile
        var removed = false

        fun remove() {
            removed = true
            synchronized(Backend) { listeners.remove(this) }
        }
    }

    @JvmStatic
    fun get(path: String): Map<String, Any?>? = synchronized(Backend) {
        Backend.ensureSeeded()
        docs[clean(path)]?.let { deepCopy(it) }
    }

    @JvmStatic
    fun set(path: String, data: Map<String, Any?>) {
        synchronized(Backend) {
            Backend.ensureSeeded()
            docs[clean(path)] = stored(data)
        }
        changed(clean(path))
    }

    @JvmStatic
    @Throws(FirebaseFirestoreException::class)
    fun update(path: String, data: Map<String, Any?>) {
        synchronized(Backend) {
            Backend.ensureSeeded()
            val doc = docs[clean(path)]
                ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            stored(data).forEach { (field, value) -> setField(doc, field, value) }
        }
        changed(clean(path))
    }

    /** Merges fields into a document, creating it when missing (the backend's own writes). */
    fun merge(path: String, data: Map<String, Any?>) {
        synchronized(Backend) {
            Backend.ensureSeeded()
            val doc = docs.getOrPut(clean(path)) { linkedMapOf() }
            stored(data).forEach { (field, value) -> setField(doc, field, value) }
        }
        changed(clean(path))
    }

    @JvmStatic
    fun delete(path: String) {
        synchronized(Backend) {
            Backend.ensureSeeded()
            docs.remove(clean(path))
        }
        changed(clean(path))
    }

    /** Documents directly in a collection, filtered by equal fields, ordered, limited: (id, data). */
    @JvmStatic
    fun query(collection: String, filters: List<Array<Any?>>, orders: List<Array<Any?>>, limit: Long): List<Map.Entry<String, Map<String, Any?>>> = synchronized(Backend) {
        Backend.ensureSeeded()
        val prefix = clean(collection) + "/"
        var rows = docs.entries
            .filter { it.key.startsWith(prefix) && !it.key.substring(prefix.length).contains('/') }
            .filter { row -> filters.all { f -> same(row.value[f[0] as String], Backend.plainOf(f[1])) } }
        // Documents missing an ordered field stay in the result and sort first (last when
        // descending), and values of different types compare as strings, in this stub, unlike
        // Firestore, which leaves out documents lacking an orderBy field and orders mixed types by
        // a fixed type order.
        for (order in orders.reversed()) {
            val field = order[0] as String
            val comparator = Comparator<Map.Entry<String, MutableMap<String, Any?>>> { a, b -> compareValues(a.value[field], b.value[field]) }
            rows = rows.sortedWith(if (order[1] == true) comparator.reversed() else comparator)
        }
        rows.take(minOf(limit, Int.MAX_VALUE.toLong()).toInt())
            .map { java.util.AbstractMap.SimpleEntry(it.key.substring(prefix.length), deepCopy(it.value)) }
    }

    /** Ids and data of every document in a collection (the backend's own reads). */
    fun collection(collection: String): List<Pair<String, Map<String, Any?>>> =
        query(collection, emptyList(), emptyList(), Long.MAX_VALUE).map { it.key to it.value }

    @JvmStatic
    fun listen(path: String, collection: Boolean, callback: Runnable): Registration {
        val registration = Registration(clean(path), collection, callback)
        synchronized(Backend) { listeners.add(registration) }
        deliver(registration)
        return registration
    }

    private fun changed(path: String) {
        val parent = path.substringBeforeLast('/', "")
        val hit = synchronized(Backend) {
            listeners.filter { (it.collection && it.path == parent) || (!it.collection && it.path == path) }
        }
        hit.forEach { deliver(it) }
    }

    private fun deliver(registration: Registration) {
        Handler(Looper.getMainLooper()).post {
            if (!registration.removed) registration.callback.run()
        }
    }

    private fun clean(path: String) = path.trim('/')

    private fun setField(doc: MutableMap<String, Any?>, field: String, value: Any?) {
        // A dotted field name updates a nested map field, as Firestore's update does.
        val parts = field.split('.')
        var target = doc
        for (part in parts.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            target = (target[part] as? MutableMap<String, Any?>) ?: linkedMapOf<String, Any?>().also { target[part] = it }
        }
        target[parts.last()] = value
    }

    private fun stored(data: Map<String, Any?>): MutableMap<String, Any?> {
        val now = System.currentTimeMillis()
        // Every FieldValue becomes the write's wall-clock time in milliseconds as a Long in this
        // stub, whatever the sentinel, unlike Firestore, which removes the field for
        // FieldValue.delete(), adds for increment(), edits arrays for arrayUnion and arrayRemove,
        // and stores a Timestamp for serverTimestamp().
        fun convert(value: Any?): Any? = when (value) {
            is FieldValue -> now
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = convert(v) } }
            is List<*> -> ArrayList<Any?>().also { l -> value.forEach { l.add(convert(it)) } }
            is Int, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            null, is String, is Boolean, is Long, is Double -> value
            else -> convert(DocMapper.toMap(value))
        }
        @Suppress("UNCHECKED_CAST")
        return convert(data) as MutableMap<String, Any?>
    }

    @Suppress("UNCHECKED_CAST")
    private fun deepCopy(value: Map<String, Any?>): HashMap<String, Any?> {
        fun copy(v: Any?): Any? = when (v) {
            is Map<*, *> -> HashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = copy(x) } }
            is List<*> -> ArrayList<Any?>().also { l -> v.forEach { l.add(copy(it)) } }
            else -> v
        }
        return copy(value) as HashMap<String, Any?>
    }

    private fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    private fun compareValues(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        else -> a.toString().compareTo(b.toString())
    }
}
