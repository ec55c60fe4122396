package app.mvp.view

/**
 * Result of one model request: the reply, or what went wrong. A callback for T? also takes a T.
 */
interface ApiCallback<in T> {
    fun onSuccess(data: T)
    fun onError(e: Throwable)

    /** The same as onError (DynamicModel calls it so). */
    fun onFailure(e: Throwable) = onError(e)
}
