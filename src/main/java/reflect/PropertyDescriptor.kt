/*
 * Extends KCallable with const and lateinit flags and a nested getter descriptor type.
 */
package reflect

import kotlin.reflect.KCallable

interface PropertyDescriptor<out V> : KCallable<V> {
    interface PropertyGetterDescriptor<out V> : FunctionDescriptor<V>

    val isConst: Boolean

    val isLateinit: Boolean
}
