/*
 * Describes a delegated property with no receiver: invoking it with no arguments reads V, and
 * delegate holds its one delegate object.
 */
package reflect

import reflect.PropertyDescriptor.PropertyGetterDescriptor

interface LocalDelegatedPropertyDescriptor<out V> : PropertyDescriptor<V>, Function0<V> {
    interface LocalDelegatedPropertyGetterDescriptor<out V> : PropertyGetterDescriptor<V>, Function0<V>

    val delegate: Any?

    val getter: LocalDelegatedPropertyGetterDescriptor<V>
}
