/*
 * A writable extras bag that starts with a copy of the given extras' entries; put overwrites any
 * value already stored under the same key.
 */
package viewmodel

class MutableExtras(initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras) : ViewModelExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: ExtrasKey<T>): T? {
        return map[key] as? T
    }

    fun <T> put(key: ExtrasKey<T>, value: T) {
        map.put(key, value)
    }
}
