/*
 * Wraps a Kotlin lambda as an RxJava Function by delegating apply to it.
 */
package app.network

import io.reactivex.functions.Function

class FunctionWrapper<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
