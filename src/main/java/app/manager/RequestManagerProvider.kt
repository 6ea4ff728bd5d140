package app.manager

import android.content.Context
import l1.e_2

object RequestManagerProvider {

    /**
     * Each call delegates to e_2.d with the given context; this object keeps no state or cache of
     * its own.
     */
    fun requestManager(context: Context): e_2 =
        e_2.d(context)
}
