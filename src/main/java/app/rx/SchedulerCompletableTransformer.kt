package app.rx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

/**
 * Completable form of SchedulerTransformer, with the same Schedulers.io() then AndroidSchedulers.mainThread() order.
 */
class SchedulerCompletableTransformer: CompletableTransformer {

    override fun apply(upstream: Completable): CompletableSource =
            upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
