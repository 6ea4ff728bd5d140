package app.usecase.base

import app.rx.SchedulerCompletableTransformer
import gf.a_2

abstract class CompletableUseCase {
    abstract fun build(data: Map<String, Any>): a_2

    /**
     * Subclasses supply only build; the transformer is always applied, and data defaults to empty.
     */
    fun execute(data: Map<String, Any> = emptyMap()): a_2 =
                build(data).d(SchedulerCompletableTransformer())
}
