/*
 * Generic holder pairing an untyped status with optional, nullable data.
 */
package app.common.result

class Resource<T> @JvmOverloads constructor(
    val status: Any,
    val data: T? = null
)
