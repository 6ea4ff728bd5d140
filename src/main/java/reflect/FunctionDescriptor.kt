package reflect

import kotlin.reflect.KCallable as Descriptor

interface FunctionDescriptor<out R> : Descriptor<R>, Function<R> {
    val isExternal: Boolean

    /**
     * This overrides the isSuspend from Descriptor; the other flags are new here.
     */
    override val isSuspend: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    val isInfix: Boolean
}
