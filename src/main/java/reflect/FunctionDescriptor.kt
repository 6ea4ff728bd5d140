package reflect

import kotlin.reflect.KCallable

interface FunctionDescriptor<out R> : KCallable<R>, Function<R> {
    val isExternal: Boolean

    /**
     * This overrides the isSuspend from KCallable; the other flags are new here.
     */
    override val isSuspend: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    val isInfix: Boolean
}
