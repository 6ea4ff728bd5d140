package app.util.collections

/**
 * A base mutable set of map entries. Its final contains and remove delegate membership and removal
 * to the checkEntry and removeEntry that each subclass supplies.
 */
internal abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean = containsEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)

    abstract fun checkEntry(entry: Map.Entry<K, V>): Boolean
    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean
    fun containsEntry(element: E): Boolean = checkEntry(element)
}
