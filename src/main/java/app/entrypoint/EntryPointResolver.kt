package app.entrypoint

import android.content.Context
import ke.EntryPointAccessor
import oe.ApplicationComponentHolder

object EntryPointResolver {

    @JvmStatic
    fun <T> resolveEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Uses the application context, so any Context resolves the same component.
        val appComponent = ApplicationComponentHolder.get(context.applicationContext)

        return EntryPointAccessor.get(appComponent, entryPoint)
    }

}
