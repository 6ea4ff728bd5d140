/*
 * Invokes a named Firebase HTTPS callable with a map body and reduces the resulting Task to the
 * callable's raw data payload.
 */
package app.network

import com.google.android.gms.tasks.Task
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult

class CloudFunctionClient(private val functions: FirebaseFunctions) {
    fun callFunction(name: String, body: Map<String, Any?>): Task<Any?> {
        return functions.getHttpsCallable(name).call(body).continueWith { task -> extractResult(task) }
    }

    /**
     * Reading task.result rethrows the call's failure, so the continuation Task fails too; a null
     * result gives null.
     */
    private fun extractResult(task: Task<*>): Any? {
        return (task.result as HttpsCallableResult?)?.data
    }
}
