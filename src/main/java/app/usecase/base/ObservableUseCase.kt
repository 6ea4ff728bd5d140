package app.usecase.base

import app.rx.SchedulerObservableTransformer
import gf.n_2

abstract class ObservableUseCase<T: Any> {
    abstract fun build(data: Map<String, Any>): n_2<T>

    /**
     * Subclasses supply only build; the transformer is always applied, and data defaults to empty.
     */
    fun execute(data: Map<String, Any> = emptyMap()): n_2<T> =
            build(data).d(SchedulerObservableTransformer())
}
