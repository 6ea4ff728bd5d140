/*
 * Stores a delegated property's value and lets subclasses veto writes through beforeChange and
 * react to stored writes through afterChange.
 */
package delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    private var value = initialValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false from beforeChange drops the write and skips afterChange; the default accepts
        // every value, even one equal to the old.
        if (!beforeChange(property, oldValue, value)) return

        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    protected abstract fun afterChange(property: KProperty<*>, oldValue: V, newValue: V)

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true
}
