package app.task

abstract class Task(
    val name: String,
    val isDaemon: Boolean = true
) {
    /**
     * Once set, the queue can't change, not even to null. Setting the same queue again does
     * nothing.
     */
    var queue: TaskQueue? = null
        set(newQueue) {
            if (field === newQueue) return

            if (field != null) {
                error("task is in multiple queues")
            }

            field = newQueue
        }

    var scheduledTime = -1L

    /**
     * Runs the task. A return value of -1L means it is not run again.
     */
    abstract fun run(): Long

    override fun toString() = name
}
