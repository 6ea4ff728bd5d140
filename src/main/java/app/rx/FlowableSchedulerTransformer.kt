package app.rx

import gf.j_2
import gf.l_2
import gf.m_2

/**
 * Flowable form of SchedulerTransformer, with the same rf.a_2.c() then jf.a_2.a() order.
 */
class FlowableSchedulerTransformer<R: Any>: m_2<R, R> {

    override fun a(upstream: j_2<R>): l_2<R> =
            upstream.o(rf.a_2.c())
                    .k(jf.a_2.a())
}
