package logging

import timber.log.Timber

/**
 * Log facade over Timber, with loggers named by tag.
 */
object Logger {

    fun getLogger(tag: String): AppLogger.TaggedLogger = AppLogger.tag(tag)

    fun tag(tag: String): AppLogger.TaggedLogger = AppLogger.tag(tag)

    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun d(throwable: Throwable) {
        Timber.d(throwable)
    }
}
