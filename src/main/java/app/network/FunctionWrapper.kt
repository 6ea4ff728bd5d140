package app.network

import kf.g_2

/**
 * Lets a plain Kotlin function be passed where the apply interface is expected.
 */
class FunctionWrapper<T, R>(private val function: (T) -> R) : g_2<T, R> {
    override fun apply(t: T): R = function(t)
}
