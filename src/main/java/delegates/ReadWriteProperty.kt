package delegates

import kotlin.reflect.KProperty as i_2

/**
 * T is contravariant, so a delegate declared for Any? serves properties of any owner type.
 */
interface ReadWriteProperty<in T, V> {
    operator fun getValue(thisRef: T, property: i_2<*>): V
    operator fun setValue(thisRef: T, property: i_2<*>, value: V)
}
