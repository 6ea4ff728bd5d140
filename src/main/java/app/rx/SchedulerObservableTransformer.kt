package app.rx

import gf.n_2
import gf.q_2
import gf.r_2

/**
 * Observable form of SchedulerTransformer, with the same rf.a_2.c() then jf.a_2.a() order.
 */
class SchedulerObservableTransformer<T: Any>: r_2<T, T> {

    override fun a(upstream: n_2<T>): q_2<T> =
            upstream.L(rf.a_2.c())
                    .z(jf.a_2.a())
}
