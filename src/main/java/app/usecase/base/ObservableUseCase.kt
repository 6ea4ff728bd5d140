/*
 * Subclasses supply build; execute makes the Observable subscribe on io and emit on the Android
 * main thread.
 */
package app.usecase.base

import app.rx.SchedulerObservableTransformer
import io.reactivex.Observable

abstract class ObservableUseCase<T: Any> {
    abstract fun build(data: Map<String, Any?>): Observable<T>

    fun execute(data: Map<String, Any?> = emptyMap()): Observable<T> =
            build(data).compose(SchedulerObservableTransformer())
}
