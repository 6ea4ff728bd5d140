/*
 * Adds a setter to a delegated property, called with a receiver T and a new value V.
 */
package reflect

interface MutablePropertyDescriptor<in T, V> : DelegatedPropertyDescriptor<T, V>,
    PropertyDescriptor<V> {
    val setter: MutablePropertySetterDescriptor<T, V>

    interface MutablePropertySetterDescriptor<in T, in V> : ExtensionFunctionDescriptor<V>,
        Function2<T, V, Unit>
}
