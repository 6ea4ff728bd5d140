/*
 * Stores typed extras in a private map keyed by ExtrasKey, which subclasses reach through map;
 * EmptyExtras ignores that map and returns null for every key.
 */
package viewmodel

abstract class ViewModelExtras {
    private val values = mutableMapOf<ExtrasKey<*>, Any?>()

    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    interface ExtrasKey<T>

    internal val map: MutableMap<ExtrasKey<*>, Any?>
        get() = values

    object EmptyExtras : ViewModelExtras() {
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }
}
