/*
 * Operator contract letting implementers serve as Kotlin by-property delegates.
 */
package delegates

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
