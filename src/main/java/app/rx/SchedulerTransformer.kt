package app.rx

import gf.u_2
import gf.y_2
import gf.z_2

/**
 * Used by every SingleUseCase.execute, so changing it affects every Single use case.
 */
class SchedulerTransformer<T>: z_2<T, T> {

    override fun a(upstream: u_2<T>): y_2<T> =
            upstream.u(rf.a_2.c())
                    .p(jf.a_2.a())
}
