package app.usecase.base

import app.rx.SchedulerTransformer
import gf.u_2

abstract class SingleUseCase<T> {
    abstract fun buildSingle(data: Map<String, Any>): u_2<T>

    /**
     * buildSingle runs right here, so casts inside it throw from execute instead of erroring the
     * Single.
     */
    fun execute(data: Map<String, Any> = emptyMap()): u_2<T> =
            buildSingle(data).b(SchedulerTransformer())
}
