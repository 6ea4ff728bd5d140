package app.rx

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer

/**
 * Flowable form of SchedulerTransformer, with the same Schedulers.io() then AndroidSchedulers.mainThread() order.
 */
class FlowableSchedulerTransformer<R: Any>: MaybeTransformer<R, R> {

    override fun apply(upstream: Maybe<R>): MaybeSource<R> =
            upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
