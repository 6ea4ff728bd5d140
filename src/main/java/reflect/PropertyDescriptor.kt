package reflect

import kotlin.reflect.KCallable as Descriptor

interface PropertyDescriptor<out V> : Descriptor<V> {
    /**
     * Getter descriptors are function descriptors whose result type is the property type V.
     */
    interface PropertyGetterDescriptor<out V> : FunctionDescriptor<V>

    val isConst: Boolean

    val isLateinit: Boolean
}
