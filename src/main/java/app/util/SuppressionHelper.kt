/*
 * Attaches a suppressed exception to a Throwable by calling addSuppressed through reflection, and
 * returns a DefaultHelper as the strategy. Both methods are open for subclasses to replace.
 */
package app.util

import strategy.DefaultHelper
import strategy.Helper
import java.lang.reflect.Method

open class SuppressionHelper {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // The safe call makes this a no-op when the lookup found no matching method.
        SuppressMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): Helper = DefaultHelper()

    private object SuppressMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            // Matches only the overload that takes a single Throwable parameter.
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
