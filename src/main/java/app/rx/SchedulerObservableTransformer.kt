package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * Observable form of SchedulerTransformer, with the same Schedulers.io() then AndroidSchedulers.mainThread() order.
 */
class SchedulerObservableTransformer<T: Any>: ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
