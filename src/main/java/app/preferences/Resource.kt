package app.preferences

/**
 * State of one request as a screen shows it: still loading, done with its data, or failed with the
 * error that ended it.
 */
sealed class Resource<T> {
    class Loading<T> : Resource<T>()

    class Success<T>(val data: T) : Resource<T>()

    class Failure<T>(val throwable: Throwable) : Resource<T>()
}
