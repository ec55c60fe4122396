/*
 * Runs a suspending request on the IO dispatcher in a new coroutine of the receiver scope, and
 * reports start, result and failure on the main dispatcher.
 */
package com.cydabex.app.utils.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> CoroutineScope.request(
    start: () -> Unit = {},
    request: suspend () -> T,
    success: (data: T) -> Unit = {},
    error: (e: Exception) -> Unit = {}
) {
    launch {
        // An exception thrown by start or success also lands in error.
        try {
            withContext(Dispatchers.Main) { start() }
            val result = withContext(Dispatchers.IO) { request() }
            withContext(Dispatchers.Main) { success(result) }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { error(e) }
        }
    }
}
