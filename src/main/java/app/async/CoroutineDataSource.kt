/*
 * Loads data through a suspending call and releases it synchronously.
 */
package app.async

interface CoroutineDataSource {
    suspend fun load(data: Any)

    fun release(data: Any)
}
