/*
 * Runs suspend blocks at once on the calling thread, with no dispatch, until they first suspend.
 * The two start methods set the completion's thread context around that first step and restore it
 * afterwards. They resume the completion themselves only when the block returns a value directly,
 * and a throw becomes a failed resume. runUndispatched instead hands a direct result to the scope
 * coroutine and turns its completion state into a return value, a throw or a suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal object UndispatchedCoroutines {

    fun <T> startCoroutineUndispatched(block: suspend () -> T, completion: Continuation<T>) {
        // The block resumes the continuation returned by probeCoroutineCreated, and it is also the
        // one resumed below, so debug probes see both paths.
        val cont = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            // Because the restore is in finally, the caller's thread context comes back even when
            // the block throws, before the catch reports the failure.
            try { block.startCoroutineUninterceptedOrReturn(cont) } finally { restoreThreadContext(context, oldValue) }
        } catch (e: Throwable) {
            cont.resumeWith(Result.failure(e))
            return
        }
        // Resume directly only when the block finished without suspending.
        if (result !== COROUTINE_SUSPENDED) cont.resumeWith(Result.success(result as T))
    }

    fun <R, T> startCoroutineUndispatchedWithReceiver(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val cont = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = updateThreadContext(context, null)
            try { block.startCoroutineUninterceptedOrReturn(receiver, cont) } finally { restoreThreadContext(context, oldValue) }
        } catch (e: Throwable) {
            cont.resumeWith(Result.failure(e))
            return
        }
        if (result !== COROUTINE_SUSPENDED) cont.resumeWith(Result.success(result as T))
    }

    fun <T, R> runUndispatched(
        scope: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            // A throw is wrapped as CompletedExceptionally so it passes through makeCompletingOnce
            // just like a normal result.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.makeCompletingOnce(result)
        return when {
            // Children that are still running mean the scope finishes later, so the caller must
            // suspend. For example, a result of 5 with an active child yields COROUTINE_SUSPENDED,
            // not 5.
            state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            state is CompletedExceptionally -> throw state.cause
            else -> state.unboxState()
        }
    }
}
