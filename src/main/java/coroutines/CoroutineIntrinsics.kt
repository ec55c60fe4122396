/*
 * Runs a suspend block on the calling thread without dispatching, until its first suspension. The
 * two startUndispatched overloads install the completion's thread context for that first run and
 * restore it afterwards. They deliver a thrown exception or an immediate return value to the
 * completion themselves; a block that suspends resumes the completion later on its own.
 * startUndispatchedOrReturn instead completes a ScopeCoroutine and gives its final state straight
 * back to the caller, or COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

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

/**
 * 连接/执行提供的 [block] 作为给定 [completion] 的协程。
 * [block] 将在当前线程中立即执行，直到遇到第一个暂停点。
 *
 * @param block 协程逻辑
 * @param completion 代表协程完成的 [Continuation]
 */
internal fun <T> startUndispatched(block: suspend () -> T, completion: Continuation<T>) {
    // Results are delivered through actualCompletion rather than completion, so whatever
    // probeCoroutineCreated returns sees the start and the end of this coroutine.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // oldValue holds what the thread had before, so the same thread-local values can be put
        // back once the block stops.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            // Restoring in finally means the calling thread gets its own context back even when
            // the block throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception from the synchronous part reaches the completion as a failure; it is not
        // rethrown, so the caller returns normally.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the completion itself later; resuming here
    // as well would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Same sequence as the overload above, but the block runs with receiver as its `this`.
 */
internal fun <R, T> startUndispatched(block: suspend R.() -> T,
                                      receiver: R,
                                      completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

internal fun <R, T> startUndispatchedOrReturn(
    coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        // Wrapping the exception lets a failure pass through makeCompletingOnce like any other
        // result instead of escaping before the coroutine is completed.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // 协程块已返回，尝试完成 coroutine 并取得其状态
    val state = coroutine.makeCompletingOnce(result)
    // 仍在等待子协程完成
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failed completion is rethrown to the caller as its original cause.
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
