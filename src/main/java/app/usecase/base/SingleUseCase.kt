package app.usecase.base

import app.rx.SchedulerTransformer
import io.reactivex.Single

abstract class SingleUseCase<T> {
    abstract fun build(data: Map<String, Any?>): Single<T>

    /**
     * build runs right here, so casts inside it throw from execute instead of erroring the
     * Single.
     */
    fun execute(data: Map<String, Any?> = emptyMap()): Single<T> =
            build(data).compose(SchedulerTransformer())
}
