/*
 * Describes a property that is read through a receiver: invoking it with a T yields V, and
 * getDelegate returns that receiver's delegate object.
 */
package reflect

import reflect.PropertyDescriptor.PropertyGetterDescriptor

interface DelegatedPropertyDescriptor<in T, out V> : PropertyDescriptor<V>, Function1<T, V> {
    interface DelegatedPropertyGetterDescriptor<in T, out V> : PropertyGetterDescriptor<V>,
        Function1<T, V>

    fun getDelegate(thisRef: T): Any?

    val getter: DelegatedPropertyGetterDescriptor<T, V>
}
