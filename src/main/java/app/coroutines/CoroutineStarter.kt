/*
 * Starts suspend blocks, with or without a receiver, on the dispatcher of their completion's
 * context. Each method creates or takes the coroutine, wraps it with the context's interceptor and
 * resumes it cancellably with Unit. Any throwable raised while creating or starting is first
 * reported to the completion as a failure and then rethrown to the caller, through one shared
 * helper.
 */
package app.coroutines

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

@OptIn(InternalCoroutinesApi::class)
internal object CoroutineStarter {

    // Fails the completion and rethrows the error to the caller.
    private fun resumeWithException(completion: Continuation<*>, e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }

    /**
     * The block is created unintercepted and then intercepted, so its first step runs through the
     * context's dispatcher rather than on the calling thread.
     */
    fun <T> startCoroutine(block: suspend () -> T, completion: Continuation<T>) {
        try {
            val cont = block.createCoroutineUnintercepted(completion).intercepted()
            cont.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    fun <R, T> startCoroutineCancellable(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            val cont = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            // onCancellation, when given, is handed to resumeCancellableWith together with this
            // first resume.
            cont.resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    /**
     * Resumes a continuation that already exists, so nothing is created here. A failure is
     * reported to completion, which need not be cont itself.
     */
    fun resumeCancellable(cont: Continuation<Unit>, completion: Continuation<*>) {
        try {
            val intercepted = cont.intercepted()
            intercepted.resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }
}
