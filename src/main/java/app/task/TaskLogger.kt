/*
 * Formats nanosecond delays and writes task events at FINE level to the shared logger.
 */
package app.task

import java.util.logging.Logger

object TaskLogger {

    private val systemLogger: Logger
        get() = Loggers.logger

    /*
     * Formats a nanosecond duration, padded to six characters
     */
    fun delay(delayNanos: Long): String {
        // Rounds to the nearest unit: 1_500_000 ns gives (1_500_000 + 500_000) / 1_000_000 = 2 ms.
        // The 999500 thresholds send values that would round to 1000 µs to the next unit. Negative
        // branches subtract the half unit because integer division truncates toward zero, so
        // -1_500_000 gives -2 ms.
        val delayString = when {
            delayNanos <= -999500000 -> "${(delayNanos - 500000000) / 1000000000} s " // seconds
            delayNanos <= -999500 -> "${(delayNanos - 500000) / 1000000} ms" // milliseconds
            delayNanos <= 0 -> "${(delayNanos - 500) / 1000} \u00b5s" // microseconds

            delayNanos < 999500 -> "${(delayNanos + 500) / 1000} \u00b5s" // microseconds
            delayNanos < 999500000 -> "${(delayNanos + 500000) / 1000000} ms" // milliseconds
            else -> "${(delayNanos + 500000000) / 1000000000} s " // seconds
        }

        // Right-aligns the result in six characters; the trailing space on seconds keeps their
        // width equal to the two-letter units.
        return "%6s".format(delayString)
    }

    fun logTask(task: Task, queue: TaskQueue, message: String) {
        writeLog(task, queue, message)
    }

    private fun writeLog(task: Task, queue: TaskQueue, message: String) {
        // Pads the message to 22 columns so task names line up.
        systemLogger.fine(
            "${queue.name} ${"%-22s".format(message)}: ${task.name}"
        )
    }

}
