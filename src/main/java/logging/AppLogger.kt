/*
 * Every call goes straight to Timber. The method d is the one path that logs a throwable at debug
 * level. TaggedLogger sets its tag again on each call, because a Timber tag holds only for the
 * next log call.
 */
package logging

import timber.log.Timber

/**
 * The app's log facade over Timber: messages at debug level, throwables at error level.
 */
object AppLogger {

    /**
     * Returns the object itself, so instance and AppLogger are the same logger.
     */
    val instance: AppLogger
        get() = this

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    fun tagged(tag: String): TaggedLogger = tag(tag)

    fun log(message: String) {
        Timber.d(message)
    }

    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun log(throwable: Throwable, tag: String) {
        Timber.tag(tag).e(throwable)
    }

    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun d(throwable: Throwable) {
        Timber.d(throwable)
    }

    class TaggedLogger(private val tag: String) {
        fun log(message: String) {
            Timber.tag(tag).d(message)
        }

        fun debug(message: String) {
            Timber.tag(tag).d(message)
        }
    }
}
