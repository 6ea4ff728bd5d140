/*
 * Factory for delegates; notNull returns a fresh NotNullProperty per call.
 */
package delegates

object PropertyDelegates {
    fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = NotNullProperty()
}
