/*
 * Subclasses supply build; execute wraps it to subscribe on io and complete on the Android main
 * thread.
 */
package app.usecase.base

import app.rx.SchedulerCompletableTransformer
import io.reactivex.Completable

abstract class CompletableUseCase {
    abstract fun build(data: Map<String, Any?>): Completable

    fun execute(data: Map<String, Any?> = emptyMap()): Completable =
                build(data).compose(SchedulerCompletableTransformer())
}
