/*
 * Starts coroutines through their continuation interceptor instead of on the calling thread, with
 * cancellable resumption. Each helper creates or takes a continuation, intercepts it and resumes
 * it with Unit to begin the body. Any exception thrown while starting reaches the completion as a
 * failure and is then rethrown to the caller by the private resumeWithException.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

internal fun <T> startCoroutine(
    block: suspend () -> T,
    completion: Continuation<T>
) {
    try {
        block.createCoroutineUnintercepted(completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * The continuation is already created by the caller; completion here only ever receives a start
 * failure.
 */
internal fun startUnitCoroutine(
    continuation: Continuation<Unit>,
    completion: Continuation<*>
) {
    try {
        continuation
            .intercepted()
            .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * 封装协程创建以及启动的公共逻辑
 */
internal fun <R, T> startCoroutineWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        val coroutine = block.createCoroutineUnintercepted(receiver, completion)
        val interceptedContinuation = coroutine.intercepted()
        // onCancellation is passed on as the handler resumeCancellableWith uses when cancellation
        // prevents this resumption.
        interceptedContinuation.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * 把异常交给 completion 后再重新抛出
 */
private fun Continuation<*>.resumeWithException(exception: Throwable) {
    // After failing the completion, the exception is thrown again, so the start helpers do not
    // swallow it.
    resumeWith(Result.failure(exception))
    throw exception
}
