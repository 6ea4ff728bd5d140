package app.rx

import gf.a_2
import gf.e_2
import gf.f_2

/**
 * Completable form of SchedulerTransformer, with the same rf.a_2.c() then jf.a_2.a() order.
 */
class SchedulerCompletableTransformer: f_2 {

    override fun a(upstream: a_2): e_2 =
            upstream.o(rf.a_2.c())
                    .j(jf.a_2.a())
}
