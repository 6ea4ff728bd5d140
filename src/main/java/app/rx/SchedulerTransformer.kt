/*
 * Makes a Single subscribe on the RxJava io scheduler and deliver its result on the Android main
 * thread.
 */
package app.rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class SchedulerTransformer<T>: SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
