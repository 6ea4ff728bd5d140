package app.usecase.base

import app.rx.SchedulerTransformer
import io.reactivex.Single

abstract class SingleUseCase<T> {
    abstract fun buildSingle(data: Map<String, Any>): Single<T>

    /**
     * buildSingle runs right here, so casts inside it throw from execute instead of erroring the
     * Single.
     */
    fun execute(data: Map<String, Any> = emptyMap()): Single<T> =
            buildSingle(data).compose(SchedulerTransformer())
}
