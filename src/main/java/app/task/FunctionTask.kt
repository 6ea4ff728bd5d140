/*
 * Task that runs the supplied lambda a single time and is then not scheduled again.
 */
package app.task

class FunctionTask(
        private val action: () -> Unit,
        private val name2: String,
        private val daemon2: Boolean,
        name: String,
        daemon: Boolean
) : Task(name, daemon) {

    override fun run(): Long {
        action()
        return -1L // Run once
    }
}
