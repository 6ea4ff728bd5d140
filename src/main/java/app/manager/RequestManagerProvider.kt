package app.manager

import android.content.Context
import com.bumptech.glide.Glide

object RequestManagerProvider {

    /**
     * Each call delegates to Glide.get with the given context; this object keeps no state or cache of
     * its own.
     */
    fun requestManager(context: Context): Glide =
        Glide.get(context)
}
